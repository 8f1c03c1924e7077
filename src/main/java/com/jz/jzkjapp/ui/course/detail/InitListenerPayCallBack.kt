/*
 * Pay dialog callback that reloads the course detail activity's data after a successful payment
 * and shows any failure message as a toast on the dialog.
 */
package com.jz.jzkjapp.ui.course.detail

import com.jz.jzkjapp.widget.dialog.pay.PayDialog

class InitListenerPayCallBack(
    private val activity: CourseDetailActivity,
    private val dialog:PayDialog) : PayDialog.CallBack {
    override fun paySuccess() {
        activity.loadData()
    }

    override fun payFailure(e: String, errCode: String) {
        dialog.showToast(e)
    }
}
