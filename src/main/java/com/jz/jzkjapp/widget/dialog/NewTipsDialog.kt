/*
 * Shows a simple tip dialog whose icon, texts, button visibility and message alignment come from
 * public properties. The caller sets these after newInstance and before the view is built, since
 * initView reads them only once. Empty strings leave the layout's own text in place. The confirm
 * button calls the listener and then closes, while the close icon and the cancel button close
 * without any callback.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class NewTipsDialog : BaseDialog() {

    companion object {
        fun newInstance(): NewTipsDialog {
            return NewTipsDialog()
        }
    }

    var isShowCancelBtn = false
    var listener: DialogEventListener? = null
    var icon = R.mipmap.ic_launcher_round
    var title = ""
    var msg = ""
    var cancelBtnText = ""
    var confirmBtnText = ""
    var isShowIcon = true
    var msgGravity = Gravity.CENTER

    override fun getLayout(): Int {
        return R.layout.dialog_new_tips
    }

    override fun initView(view: View) {
        // An icon of 0 skips loading and leaves the layout's image, which is still shown while
        // isShowIcon is true.
        if (icon != 0) {
            view.findViewById<ImageView>(R.id.iv_dialog_new_tips_icon).loadDrawableRes(icon)
        }

        if (title.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tv_dialog_new_tips_title).text = title
        }

        if (msg.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tv_dialog_new_tips_msg).text = msg
        }

        // Custom cancel text is applied only when the button will be shown.
        if (isShowCancelBtn && cancelBtnText.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tv_dialog_new_tips_cancel).text = cancelBtnText
        }

        view.findViewById<TextView>(R.id.tv_dialog_new_tips_cancel).viewShow(isShowCancelBtn)

        view.findViewById<ImageView>(R.id.iv_dialog_new_tips_icon).viewShow(isShowIcon)

        if (confirmBtnText.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tv_dialog_new_tips_confirm).text = confirmBtnText
        }

        view.findViewById<TextView>(R.id.tv_dialog_new_tips_msg).gravity = msgGravity

        view.findViewById<ImageView>(R.id.iv_dialog_new_tips_close).onClick {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_dialog_new_tips_cancel).onClick {
            dismiss()
        }
        // With a null listener, confirm just closes the dialog.
        view.findViewById<TextView>(R.id.tv_dialog_new_tips_confirm).onClick {
            listener?.onConfirm()
            dismiss()
        }
    }

    interface DialogEventListener {
        fun onConfirm()
    }
}
