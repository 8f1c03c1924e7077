/*
 * Pay dialog callback for payments that report an order number: paySuccess does nothing, while
 * paySuccessWithOrderNo hands the order to the activity's post-payment check together with a block
 * that reloads the page.
 */
package com.jz.jzkjapp.ui.course.detail

import com.jz.jzkjapp.widget.dialog.pay.PayDialog

class PayDialogCallBack(
    private val activity: CourseDetailActivity,
    private val dialog:PayDialog) : PayDialog.CallBack {
    override fun paySuccess() {}

    override fun paySuccessWithOrderNo(order: String) {
        // The QR request and reload are passed as a block, so checkAfterPay decides when they run.
        activity.checkAfterPay(order) {
            // type "5" additionally loads the purchase QR code info
            if (activity.type == "5") {
                activity.showLoadingDialog()
                activity.mPresenter
                    .getBuyQrcodeInfo(activity.id_2, activity.type)
            }
            activity.loadData()
        }
    }

    /**
     * Only the message reaches the user; errCode is not used here.
     */
    override fun payFailure(e: String, errCode: String) {
        dialog.showToast(e)
    }
}
