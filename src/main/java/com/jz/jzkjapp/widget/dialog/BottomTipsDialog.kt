/*
 * Two-button bottom confirmation sheet whose labels and click actions are set as properties before
 * it is shown, because initView reads them only once.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_bottom_tips.*

class BottomTipsDialog : BaseDialog() {

    companion object {
        fun newInstance() = BottomTipsDialog()
    }

    override fun getLayout() = R.layout.dialog_bottom_tips

    // These defaults are used when the caller leaves the labels unset.
    var btnCancelText = "取消"
    var btnConfirmText = "删除"

    // Either handler may stay null, and its button then only dismisses; a handler that is set runs
    // before dismiss.
    var onCancelClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    override fun initView(view: View) {
        tv_dialog_bottom_tips_cancel.text = btnCancelText
        tv_dialog_bottom_tips_confirm.text = btnConfirmText
        tv_dialog_bottom_tips_cancel.setOnClickListener { onCancelClick?.invoke() ; dismiss() }
        tv_dialog_bottom_tips_confirm.setOnClickListener { onConfirmClick?.invoke() ; dismiss() }

    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        // In landscape, the navigation and status bars are hidden through ImmersionBar each time
        // the dialog starts; portrait leaves them alone.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //隐藏NavigationBar
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }


}
