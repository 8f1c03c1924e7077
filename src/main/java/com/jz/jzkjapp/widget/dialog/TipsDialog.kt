/*
 * Builds a general prompt dialog with an optional icon, a title, an optional message and
 * confirm/cancel buttons. Callers set the public fields after newInstance and before showing,
 * because initView reads them once. Each button calls the matching listener method first and then
 * dismisses. onStart hides the system bars in landscape.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

//提示类弹框-通用
class TipsDialog : BaseDialog() {

    /**
     * Optional listener. When it is null, both buttons only dismiss the dialog.
     */
    var onClickListener: OnClickListener? = null

    var title = ""

    var tips = ""

    var btnCancelText = "取消"

    var btnConfirmText = "确定"

    /**
     * When false, both the cancel button and the divider next to it are hidden.
     */
    var isViewShowCancelBtn = true

    var isViewShowIcon = true

    override fun getLayout() = R.layout.dialog_tips

    override fun initView(view: View) {

        requireView().findViewById<View>(R.id.iv_tips_dialog_icon)
            .viewShow(isViewShowIcon)

        requireView().findViewById<TextView>(R.id.tv_tips_dialog_title).text = title

        requireView().findViewById<TextView>(R.id.tv_tips_dialog_msg).text = tips

        // The divider is only hidden here and never shown again, so it keeps its layout visibility
        // whenever the flag is true.
        if(!isViewShowCancelBtn){
            requireView().findViewById<View>(R.id.v_dialog_tip_divider).viewGone()
        }

        // An empty tips string hides the message view, leaving only the title.
        requireView().findViewById<TextView>(R.id.tv_tips_dialog_msg).viewShow(tips.isNotEmpty())

        requireView().findViewById<TextView>(R.id.tv_dialog_tips_cancel).text = btnCancelText

        requireView().findViewById<TextView>(R.id.tv_dialog_tips_confirm).text = btnConfirmText

        requireView().findViewById<TextView>(R.id.tv_dialog_tips_cancel)
            .viewShow(isViewShowCancelBtn)

        // The listener runs before dismiss, so it still sees the dialog while it is attached.
        requireView().findViewById<TextView>(R.id.tv_dialog_tips_cancel).setOnClickListener {
            onClickListener?.onCancelClick()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_tips_confirm).setOnClickListener {
            onClickListener?.onConfirmClick()
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }

    //点击监听
    interface OnClickListener {

        /**
         * 确定点击事件
         */
        fun onConfirmClick()

        /**
         * 取消点击事件
         */
        fun onCancelClick()
    }

    companion object {
        /**
         * Returns a dialog with the default fields. Set the fields on the result before it is
         * shown.
         */
        fun newInstance() = TipsDialog()
    }

}
