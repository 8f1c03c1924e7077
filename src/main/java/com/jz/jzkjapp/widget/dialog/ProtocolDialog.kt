/*
 * Shows the paid-service agreement page in an embedded web view inside a dialog that opens from
 * the bottom of the screen. The back button closes the dialog.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.initCommonSetting
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_pay_protocol.*

/** 付费协议 */
class ProtocolDialog : BaseDialog() {
    companion object {
        fun newInstance(): ProtocolDialog {
            return ProtocolDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_pay_protocol
    }

    override fun initView(view: View) {
        // The common settings are applied before loadUrl so they take effect for this page load.
        h5_dialog_pay_protocol.initCommonSetting()
        h5_dialog_pay_protocol.loadUrl("https://h5.example/agreement/app/course-service.html")
        tv_dialog_protocol_back.onClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置宽度为屏宽、靠近屏幕底部。
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT lets the dialog take only the height of its content above the bottom edge.
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
