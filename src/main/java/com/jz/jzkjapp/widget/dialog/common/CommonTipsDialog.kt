/*
 * Shows a tips dialog that back press and outside touches cannot close, with an optional title, an
 * optional message and up to two buttons. A caller creates it with newInstance, fills it through
 * the chained setData, then shows it. initView copies the stored fields onto the layout once, when
 * the view is built, so setData must run before the dialog is shown. Each button runs its optional
 * callback and then dismisses the dialog.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.bold
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.dialog_tips_common.view.*

/**
 * 通用提醒弹框
 */
class CommonTipsDialog : BaseDialog() {
    // These fields hold what setData passed until initView applies them; with the defaults the
    // title, the message and both buttons stay hidden.
    private var title =""
    private var msg = ""
    private var msgGravity = Gravity.CENTER
    private var leftBtnText = ""
    // Zero keeps the layout's own color; any other value is resolved through
    // ContextCompat.getColor, so it must be a color resource id, not a packed ARGB value.
    private var leftBtnTextColor = 0
    private var rightBtnText = ""
    private var rightBtnTextColor = 0
    private var leftBtnClickListener: (() -> Unit)? = null
    private var rightBtnClickListener: (() -> Unit)? = null
    private var rightBtnTextBold = false

    companion object {
        fun newInstance(): CommonTipsDialog {
            return CommonTipsDialog()
        }
    }
    override fun getLayout(): Int {
        return R.layout.dialog_tips_common
    }

    override fun initView(view: View) {
        // Back press and outside touches cannot close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false
        requireView().tv_dialog_tips_title.text = title
        // Visibility follows the text: for example, setData(msg = "x") shows only the message,
        // because the empty title hides its view.
        requireView().tv_dialog_tips_title.viewShow(title.isNotEmpty())
        requireView().tv_dialog_tips_msg.text = msg
        requireView().tv_dialog_tips_msg.viewShow(msg.isNotEmpty())
        requireView().tv_dialog_tips_msg.gravity = msgGravity

        requireView().btn_dialog_tips_left.viewShow(leftBtnText.isNotEmpty())
        requireView().btn_dialog_tips_left.text = leftBtnText
        if(leftBtnTextColor!=0){
            requireView().btn_dialog_tips_left.setTextColor(ContextCompat.getColor(requireContext(),leftBtnTextColor))
        }
        // The callback runs first, then the dialog dismisses; the state-loss variant does not
        // throw if the host's state was already saved.
        requireView().btn_dialog_tips_left.onClick {
            leftBtnClickListener?.invoke()
            dismissAllowingStateLoss()
        }

        requireView().btn_dialog_tips_right.viewShow(rightBtnText.isNotEmpty())
        requireView().btn_dialog_tips_right.text = rightBtnText
        if (rightBtnTextColor != 0) {
            requireView().btn_dialog_tips_right.setTextColor(ContextCompat.getColor(requireContext(), rightBtnTextColor))
        }
        if (rightBtnTextBold) {
            requireView().btn_dialog_tips_right.bold()
        }
        requireView().btn_dialog_tips_right.onClick {
            rightBtnClickListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    // Returns this for chaining. Each call overwrites every field, so an argument left out falls
    // back to its default rather than keeping an earlier value.
    fun setData(
        title : String = "",
        msg : String = "",
        msgGravity:Int= Gravity.CENTER,
        leftBtnText: String = "",
        leftBtnTextColor: Int = 0,
        rightBtnText: String = "",
        rightBtnTextColor: Int = 0,
        leftBtnClickListener: (() -> Unit)? = null,
        rightBtnClickListener: (() -> Unit)? = null,
        rightBtnTextBold : Boolean = false,
    ):CommonTipsDialog{
        this.title = title
        this.msg = msg
        this.msgGravity = msgGravity
        this.leftBtnText = leftBtnText
        this.leftBtnTextColor = leftBtnTextColor
        this.rightBtnText = rightBtnText
        this.rightBtnTextColor = rightBtnTextColor
        this.leftBtnClickListener = leftBtnClickListener
        this.rightBtnClickListener = rightBtnClickListener
        this.rightBtnTextBold = rightBtnTextBold
        return this
    }

    override fun onStart() {
        super.onStart()
        // In landscape, both the navigation bar and the status bar are hidden again each time the
        // dialog starts.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }
}
