/*
 * Shows a non-cancelable tips dialog with an optional title, message, image, header icon, close
 * icon and two buttons, all set through setData before the view is built. initView applies the
 * stored fields. Empty strings hide their views, and a zero message color, message size or header
 * resource keeps the layout's own value. The message accepts styled CharSequence text with
 * clickable spans. The right button closes the dialog only when isAutoCloseDialog is true, while
 * the left button and the close icon always close it; in landscape, onStart also hides the system
 * bars.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.dialog_tips_common_strong.*

/**
 * 通用提示框 控制拦截一些提示
 */
open class CommonStrongTipsDialog : BaseDialog() {
    //标题
    private var title: String = ""
    // A CharSequence, so callers can pass spanned text that includes clickable links.
    private var msg: CharSequence = ""
    private var imageUrl: String = ""

    private var leftBtnText: String = ""
    private var rightBtnText: String = ""
    private var leftBtnClickListener: (() -> Unit)? = null
    private var rightBtnClickListener: (() -> Unit)? = null
    private var headDrawableResId: Int = 0
    private var isHasClose: Boolean = true
    private var isAutoCloseDialog: Boolean = true
    // 0 and 0f mean "not set": initView applies the color and size only when they are nonzero.
    private var msgTextColor = 0
    private var msgTextSize = 0f
    private var msgGravity = Gravity.CENTER


    override fun getLayout() = R.layout.dialog_tips_common_strong

    override fun initView(view: View) {
        // Back presses and outside taps don't close the dialog. It ends only through the close
        // icon, the buttons, or a dismiss call from code.
        setCancelable(false)
        tv_dialog_tips_title.text = title
        tv_dialog_tips_title.viewShow(title.isNotEmpty())

        // LinkMovementMethod lets the ClickableSpan parts of msg receive taps. The transparent
        // highlight stops a tapped span from being tinted.
        tv_dialog_tips_msg!!.movementMethod = LinkMovementMethod.getInstance()
        tv_dialog_tips_msg!!.highlightColor = Color.TRANSPARENT
        tv_dialog_tips_msg.text = msg
        tv_dialog_tips_msg.viewShow(msg.isNotEmpty())
        tv_dialog_tips_msg.gravity = msgGravity
        if (msgTextColor != 0) {
            tv_dialog_tips_msg.setTextColor(msgTextColor)
        }
        if (msgTextSize != 0f) {
            // TextView.textSize takes the value in sp, so 14f means 14sp.
            tv_dialog_tips_msg.textSize = msgTextSize
        }

        iv_dialog_tips_content.viewShow(imageUrl.isNotEmpty())
        if (imageUrl.isNotEmpty()) {
            iv_dialog_tips_content.loadNormalNoDef(imageUrl)
        }
        iv_dialog_tips_close.viewShow(isHasClose)
        iv_dialog_tips_close.onClick {
            dismissAllowingStateLoss()
        }
        // With 0, the head view keeps whatever visibility the layout gives it.
        if (headDrawableResId != 0) {
            iv_dialog_tips_head.viewVisible()
            iv_dialog_tips_head.setImageResource(headDrawableResId)
        }
        //设置最主要的文字显示
        btn_dialog_tips_right.text = rightBtnText
        btn_dialog_tips_right.viewShow(rightBtnText.isNotEmpty())
        btn_dialog_tips_right.onClick {
            rightBtnClickListener?.invoke()
            // With isAutoCloseDialog false, the dialog stays open after the listener runs, for
            // callers that close it themselves.
            if (isAutoCloseDialog) {
                dismissAllowingStateLoss()
            }
        }
        //设置次要的配置
        btn_dialog_tips_left.viewShow(leftBtnText.isNotEmpty())
        btn_dialog_tips_left.text = leftBtnText
        // Handlers are attached even when the button text is empty; the button is then only
        // hidden.
        btn_dialog_tips_left.onClick {
            leftBtnClickListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): CommonStrongTipsDialog {
            return CommonStrongTipsDialog()
        }
    }

    // Overwrites every field and returns this for chaining. Arguments left out reset their fields
    // to the defaults. Call this before show so that initView sees the values.
    fun setData(
        title: String ="",
        msg: CharSequence = "",
        msgTextSize: Float = 0f,
        msgTextColor: Int = 0,
        msgGravity: Int = Gravity.CENTER,
        imageUrl: String ="",
        isHasClose: Boolean = true,
        isAutoCloseDialog: Boolean = true,
        headDrawableResId: Int = 0,
        leftBtnText: String ="",
        rightBtnText: String = "",
        leftBtnClickListener: (() -> Unit)? = null,
        rightBtnClickListener: (() -> Unit)? = null
    ): CommonStrongTipsDialog {
        this.title = title
        this.msg = msg
        this.msgTextColor = msgTextColor
        this.msgTextSize = msgTextSize
        this.msgGravity = msgGravity
        this.imageUrl = imageUrl
        this.isHasClose = isHasClose
        this.isAutoCloseDialog = isAutoCloseDialog
        this.headDrawableResId = headDrawableResId
        this.leftBtnText = leftBtnText
        this.rightBtnText = rightBtnText
        this.leftBtnClickListener = leftBtnClickListener
        this.rightBtnClickListener = rightBtnClickListener
        return this
    }

    override fun onStart() {
        super.onStart()
        // 2 is Configuration.ORIENTATION_LANDSCAPE. In portrait, the system bars are left as they
        // are.
        if (resources.configuration.orientation == 2) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        }
    }

}
