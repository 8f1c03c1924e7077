package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

/**
 * The welcome shown to a new listening-VIP member on the VIP page (dialog_vip): the VIP picture
 * with a "start listening" button and a close button. Either one closes it, after which the
 * callback hears [Callback.onClosed].
 */
class VipDialog : BaseDialog() {

    /** Told when the dialog has closed. */
    interface Callback {
        fun onClosed()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getLayout(): Int = R.layout.dialog_vip

    override fun initView(view: View) {
        view.findViewById<View>(R.id.iv_vip_dialog_close).onClick { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.cv_vip_dialog_confirm).onClick { dismissAllowingStateLoss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onClosed()
    }

    companion object {
        fun newInstance(): VipDialog = VipDialog()
    }
}
