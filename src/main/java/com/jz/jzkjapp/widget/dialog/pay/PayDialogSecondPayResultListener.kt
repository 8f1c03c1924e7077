/*
 * Works the same as PayDialogFirstPayResultListener: success calls paySuccess with payTool, then
 * passes mPayBean to callBack; failure records the statistic, shows a toast and fires both failure
 * callbacks.
 */
package com.jz.jzkjapp.widget.dialog.pay

import com.jz.jzkjapp.common.base.BaseActivity
import com.melrenia.des.listeners.PayResultListener

class PayDialogSecondPayResultListener(val dialog: PayDialog, val payTool: Int, val act: BaseActivity<*>) :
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
