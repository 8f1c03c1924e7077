/*
 * Sends the WeChat login request and the account-cancellation-content request for the login
 * screen, and hands each result to the LoginView it was built with. Each method builds a parameter
 * map, runs the call through RxAsyncTransformer and a CommonSubscriber, and registers the
 * subscription through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.login

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.model.UserMainInfoBean
import java.util.HashMap

class LoginPresenter internal constructor(private val mView: LoginView) : BasePresenter() {

    /**
     * token is the WeChat authorization code. appid comes from the run environment, and
     * original_id carries the analytics distinct id, or an empty string when that id is null.
     */
    fun wxLogin(token: String) {
        val map = HashMap<String, Any>()
        map["code"] = token
        map["appid"] = RunEnvironmentConfig.getWechatAppId()
        val sensorsIdentity = SensorsAnalyticsFuns.getSensorsDistinctId()
        map["original_id"] = sensorsIdentity ?: ""
        addCompositeDisposable(Http.httpUserService.loginByWechat(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {

                    override fun onSuccess(t: UserMainInfoBean) {
                        mView.submitSuccess(t)
                    }

                    // Login failures pass the whole ApiException on, while the cancellation
                    // request below forwards only e.msg.
                    override fun onError(e: ApiException) {
                        mView.onLoginFail(e)
                    }

                }))
    }

    fun getCancelAccountContent() {

        val map = HashMap<String, Any>()
        // type is fixed at 2 for this request.
        map["type"] = 2
        addCompositeDisposable(Http.httpUserService.getCancelAccountContent(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AccountCancellationBean>() {

                    override fun onSuccess(t: AccountCancellationBean) {
                        mView.onGetCancellationSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.onGetCancellationFail(e.msg)
                    }

                }))
    }
}
