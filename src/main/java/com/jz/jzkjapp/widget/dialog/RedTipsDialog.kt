/*
 * Shows a tips dialog that cannot be cancelled by back or outside taps. Its icon, title, button
 * labels and cancel-button visibility come from public properties that initView reads once, so
 * they must be set before the view is created. Each button first notifies onClickListener, if one
 * is set, and then dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

class RedTipsDialog : BaseDialog() {
    override fun getLayout(): Int = R.layout.dialog_tips_red

    /**
     * A value of -1 means no icon is loaded, so the image view keeps whatever the layout gives it.
     */
    var iconResId: Int = -1
    var isViewShowIcon: Boolean = true
    var title: String = ""
    var isViewShowCancelBtn: Boolean = true
    var btnCancelText: String = "取消"
    var btnConfirmText: String = "确定"
    var onClickListener: OnClickListener? = null

    override fun initView(view: View) {
        isCancelable = false
        if (iconResId != -1) view.findViewById<ImageView>(R.id.iv_tips_dialog_icon).loadDrawableRes(iconResId)
        view.findViewById<ImageView>(R.id.iv_tips_dialog_icon).viewShow(isViewShowIcon)
        view.findViewById<TextView>(R.id.tv_tips_dialog_title).run {
            text = title
        }
        // Hiding the cancel button also removes the divider view along with it.
        if (!isViewShowCancelBtn) view.findViewById<View>(R.id.v_dialog_tip_divider).viewGone()

        view.findViewById<TextView>(R.id.tv_dialog_tips_cancel).text = btnCancelText
        view.findViewById<TextView>(R.id.tv_dialog_tips_confirm).text = btnConfirmText

        view.findViewById<TextView>(R.id.tv_dialog_tips_cancel)
            .viewShow(isViewShowCancelBtn)
        // Both buttons call the listener before dismissing; with a null listener they only
        // dismiss.
        view.findViewById<TextView>(R.id.tv_dialog_tips_cancel).setOnClickListener {
            onClickListener?.onCancelClick()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_dialog_tips_confirm).setOnClickListener {
            onClickListener?.onConfirmClick()
            dismiss()
        }
    }

    companion object {
        fun newInstance() = RedTipsDialog()
    }

    interface OnClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }
}
