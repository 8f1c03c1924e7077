/*
 * Lists the callbacks the phone presenter uses to report results: a success and failure pair per
 * request, plus selectWxToLogin for the account-choice step of binding.
 */
package com.jz.jzkjapp.ui.login.phone

import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.model.BindBean
import com.jz.jzkjapp.model.UserMainInfoBean

interface PhoneOperateView {
    fun sendSmsSuccess()
    fun sendSmsFailure(msg: String)
    fun telLoginFailure(e: ApiException)
    fun telLoginSuccess(bean: UserMainInfoBean)
    fun wxLoginSuccess(bean: UserMainInfoBean)
    fun wxLoginFailure(msg: String)
    fun onGetCancellationSuccess(bean: AccountCancellationBean)
    fun onGetCancellationFail(msg: String)
    /**
     * userInfo is null when binding finished without a login response, and token is then the key
     * originally sent.
     */
    fun submitSuccess(userInfo: UserMainInfoBean?,token:String,phone:String)
    fun submitFailure(msg: String)

    fun selectWxToLogin(bindMoreWxBean: List<BindBean>)
}
