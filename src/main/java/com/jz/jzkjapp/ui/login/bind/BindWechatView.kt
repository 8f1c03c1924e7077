/*
 * Callbacks through which BindWechatPresenter reports the WeChat login result.
 */
package com.jz.jzkjapp.ui.login.bind

import com.jz.jzkjapp.model.UserMainInfoBean

interface BindWechatView {

    fun wxLoginSuccess(bean : UserMainInfoBean)

    fun wxLoginFailure(msg : String)

}
