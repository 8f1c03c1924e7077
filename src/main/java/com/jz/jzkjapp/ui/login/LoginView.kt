package com.jz.jzkjapp.ui.login

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.model.UserMainInfoBean

interface LoginView : BaseSubmitView<UserMainInfoBean> {

    fun onGetCancellationSuccess(bean: AccountCancellationBean?)

    fun onGetCancellationFail(msg: String)

    /**
     * Gets the whole exception. Cancellation failures get only the message.
     */
    fun onLoginFail(e: ApiException)
}
