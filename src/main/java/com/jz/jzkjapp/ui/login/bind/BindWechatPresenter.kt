/*
 * Sends the WeChat login request for the binding screen and reports the outcome to its
 * BindWechatView. It builds the same parameters as LoginPresenter.wxLogin with security_key added,
 * and on failure forwards only the error message, not the whole ApiException.
 */
package com.jz.jzkjapp.ui.login.bind

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.model.UserMainInfoBean
import java.util.HashMap

class BindWechatPresenter internal constructor(private val mView: BindWechatView) : BasePresenter() {

    fun wxLogin(token: String, security_key : String) {
        val map = HashMap<String, Any>()
        map["code"] = token  // wechat token
        map["security_key"] = security_key
        map["appid"] = RunEnvironmentConfig.getWechatAppId()
        val sensorsIdentity = SensorsAnalyticsFuns.getSensorsDistinctId()
        // Falls back to an empty string when no analytics distinct id exists.
        map["original_id"] = sensorsIdentity ?: ""
        addCompositeDisposable(Http.httpUserService.loginByWechat(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {

                    override fun onSuccess(t: UserMainInfoBean) {
                        mView.wxLoginSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.wxLoginFailure(e.msg)
                    }

                }))
    }

}
