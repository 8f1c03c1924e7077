/*
 * The presenter uses this to report an exchange request's resulting bean or failure message.
 */
package com.jz.jzkjapp.widget.dialog.exchangecode

import com.jz.jzkjapp.model.ShowDialogBean

interface ExchangeCodeView {

    /**
     * 兑换码成功回调
     */
    fun onGetCodeSuccess(bean: ShowDialogBean)
    /**
     * 兑换码失败回调
     */
    fun onGetCodeFail(msg: String)

}
