/*
 * Forwards a payment result to the PayDialog: success records it with payTool and hands mPayBean
 * to callBack; failure logs the statistic, shows a toast and sends both failure callbacks.
 */
package com.jz.jzkjapp.widget.dialog.pay

import com.jz.jzkjapp.common.base.BaseActivity
import com.melrenia.des.listeners.PayResultListener

class PayDialogFirstPayResultListener(val dialog: PayDialog, val payTool: Int, val act: BaseActivity<*>) :
    PayResultListener {
    override fun optSuccess() {
        dialog.paySuccess(payTool)
        dialog.callBack?.paySuccessWithPayInfo(dialog.mPayBean)
    }

    override fun optFailure() {
        dialog.payFailureStatistic()
        act.showToast("支付失败!")
        dialog.callBack?.weChatPayFailure()
        dialog.callBack?.payFailureWithPayInfo(dialog.mPayBean)
    }

}
