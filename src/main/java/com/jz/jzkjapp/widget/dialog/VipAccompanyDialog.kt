/*
 * Confirmation dialog that shows the tips text and forwards a confirm or cancel tap to an optional
 * OnClickListener. initView reads tips and onClickListener, so both should be set before the
 * dialog is shown.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog

class VipAccompanyDialog : BaseDialog() {
    var tips = ""
    var onClickListener: OnClickListener? = null

    companion object {
        fun newInstance(): VipAccompanyDialog {
            return VipAccompanyDialog()
        }
    }

    override fun initView(view: View) {
        requireView().findViewById<TextView?>(R.id.tv_dialog_vip_accompany_msg).text = tips
        requireView().findViewById<TextView?>(R.id.tv_dialog_vip_accompany_cancel).setOnClickListener {
            // The listener runs before dismiss. Both buttons close the dialog even when no
            // listener is set.
            onClickListener?.onCancelClick()
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.iv_dialog_vip_accompany_confirm).setOnClickListener {
            onClickListener?.onConfirmClick()
            dismiss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_vip_accompany
    }

    interface OnClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    override fun onStart() {
        super.onStart()
        // Hides the navigation and system bars only in landscape. In portrait, this code leaves
        // the bars untouched.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val immersionBar = ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR)
            immersionBar.init()
        }
    }
}
