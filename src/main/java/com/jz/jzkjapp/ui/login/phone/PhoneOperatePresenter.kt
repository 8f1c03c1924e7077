/*
 * Drives the phone login and account-binding screens by sending form fields to the user HTTP
 * service and reporting each outcome to a PhoneOperateView. Every request has the same shape:
 * build a HashMap, pass the call through RxAsyncTransformer, subscribe with a CommonSubscriber
 * whose onSuccess and onError forward to view callbacks, and register the disposable with the base
 * presenter. Binding takes two steps. bindTel may answer with a list of WeChat accounts to pick
 * from, and submitSelectedWx then sends the chosen login_spm with the same phone, code and
 * security key.
 */
package com.jz.jzkjapp.ui.login.phone

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BindBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.toJson

class PhoneOperatePresenter(private val mView: PhoneOperateView) :
    BasePresenter() {

    /**
     * Requests a verification code for tel. The response body is ignored, so only success or the
     * error message reaches the view.
     */
    fun sendSms(tel: String) {
        val map = HashMap<String, Any>()
        map["phone"] = tel
        val d = Http.httpUserService.sendSms(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    mView.sendSmsSuccess()
                }

                override fun onError(e: ApiException) {
                    mView.sendSmsFailure(e.msg)
                }
            })
        // Adds the subscription to the presenter's composite so it can be disposed together with
        // the others.
        addCompositeDisposable(d)
    }

    /**
     * The response is typed as Any because the server can answer with either a plain common bean
     * or a list of accounts that can be bound.
     */
    fun bindTel(tel: String, code: String, token: String) {
        val map = HashMap<String, Any>()
        map["code"] = code
        map["phone"] = tel
        map["security_key"] = token
        val d = Http.httpUserService.bindTel(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    try {
                        // A BaseCommonBean means binding finished with nothing to choose.
                        // submitSuccess then gets null user info plus the token and phone that
                        // were sent.
                        if(t is BaseCommonBean){
                            mView.submitSuccess(null,token,tel)
                            return
                        }
                        // Otherwise the body is taken to be a list, written back to JSON and
                        // parsed as BindBean items. Any cast or parse failure lands in the catch
                        // below, which shows a fixed message.
                        val userInfo = (t as List<*>).toJson().toBeans(BindBean::class.java)
                        // A non-empty list asks the user to pick a WeChat account. A null or empty
                        // list is treated as a finished bind.
                        if(!userInfo.isNullOrEmpty()){
                            mView.selectWxToLogin(userInfo)
                        }else{
                            mView.submitSuccess(null,token,tel)
                        }
                    }catch (e:Exception){
                        mView.submitFailure("关联失败,请联系客服")
                    }
                }

                override fun onError(e: ApiException) {
                    mView.submitFailure(e.msg)
                }
            })
        addCompositeDisposable(d)
    }

    /**
     * This is the second binding step, run after selectWxToLogin, and login_spm identifies the
     * picked account. original_id carries the analytics distinct id, or an empty string when that
     * id is null.
     */
    fun submitSelectedWx(login_spm: String, tel: String, code: String, token: String) {
        val map = HashMap<String, Any>()
        map["code"] = code
        map["phone"] = tel
        map["login_spm"] = login_spm
        map["security_key"] = token
        map["original_id"] = SensorsAnalyticsFuns.getSensorsDistinctId() ?:""
        val d = Http.httpUserService.subitSelectedWx(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {
                override fun onSuccess(t: UserMainInfoBean) {
                    // Unlike bindTel, success passes the security_key from the response rather
                    // than the token that was sent.
                    mView.submitSuccess(t,t.security_key,tel)
                }

                override fun onError(e: ApiException) {
                    mView.submitFailure(e.msg)
                }
            })
        addCompositeDisposable(d)
    }

    /**
     * Fetches the account-cancellation content and hands the whole bean to the view.
     */
    fun getCancelAccountContent(){
        val map = HashMap<String, Any>()
        map["type"] = 2
        val d = Http.httpUserService.getCancelAccountContent(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AccountCancellationBean>(){
                override fun onSuccess(t: AccountCancellationBean) {
                    mView.onGetCancellationSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.onGetCancellationFail(e.msg)
                }

            })
        addCompositeDisposable(d)
    }

    /**
     * Logs in with phone and SMS code, and not_force_binding is forwarded unchanged. On failure
     * the view receives the whole ApiException rather than only its message.
     */
    fun telLogin(tel: String, code: String, not_force_binding:Int){
        val map = HashMap<String, Any>()
        map["code"] = code
        map["phone"] = tel
        map["original_id"] = SensorsAnalyticsFuns.getSensorsDistinctId() ?:""
        map["not_force_binding"] = not_force_binding
        val d = Http.httpUserService.loginByPhone(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {
                override fun onSuccess(t: UserMainInfoBean) {
                    mView.telLoginSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.telLoginFailure(e)
                }
            })
        addCompositeDisposable(d)
    }

    /**
     * The WeChat auth token is sent in the "code" field, together with the app id from the
     * run-environment config and the analytics distinct id.
     */
    fun wxLogin(token: String, security_key: String) {
        val map = HashMap<String, Any>()
        map["code"] = token
        map["security_key"] = security_key
        map["appid"] = RunEnvironmentConfig.getWechatAppId()
        map["original_id"] = SensorsAnalyticsFuns.getSensorsDistinctId() ?: ""
        val d = Http.httpUserService.loginByWechat(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {
                override fun onSuccess(t: UserMainInfoBean) {
                    mView.wxLoginSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.wxLoginFailure(e.msg)
                }
            })
        addCompositeDisposable(d)
    }

}
