/*
 * A tip dialog that the user cannot dismiss by tapping outside or pressing back; it closes only
 * through its cancel or confirm buttons. Confirm calls the optional listener before it dismisses,
 * and cancel dismisses without telling the listener.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog

class ActivityCouponTipsDialog : BaseDialog() {

    var onClickListener: OnClickListener? = null

    override fun getLayout(): Int {
        return R.layout.dialog_activity_coupon_tips
    }

    override fun initView(view: View) {
        // Neither back nor an outside tap closes it, so the user must pick one of the two buttons.
        isCancelable = false

        requireView().findViewById<TextView>(R.id.tv_dialog_tips_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_tips_confirm).setOnClickListener {
            onClickListener?.onConfirm()
            dismiss()
        }
    }

    companion object {
        fun newInstance(): ActivityCouponTipsDialog {
            return ActivityCouponTipsDialog()
        }
    }

    interface OnClickListener {
        fun onConfirm()
    }

}
