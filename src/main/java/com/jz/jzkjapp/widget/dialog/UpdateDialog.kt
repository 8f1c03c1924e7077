/*
 * An update prompt. It lists change lines in a height-limited list, with an optional title and
 * optional button texts. Everything is set through public properties before show, because
 * newInstance passes no arguments. The cancel button calls onCancelClick and then dismisses. The
 * confirm button only calls onConfirmClick, so closing the dialog is up to the listener. Every
 * dismissal then runs dismissCallback.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.adapter.UpdateContentAdapter
import com.jz.jzkjapp.widget.view.MaxHeightRecyclerView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class UpdateDialog : BaseDialog() {

    var title: String? = null
    var btnCancelText : String? = null
    var btnConfirmText : String? = null

    /**
     * Defaults to an empty list, which shows no rows. Changes after initView are not shown,
     * because the adapter gets the list only once.
     */
    var updateContent: List<String> = ArrayList<String>()
    var onClickListener: OnClickListener? = null
    /**
     * The cancel button is visible only when both this flag and isViewShowBottomCancel are true.
     */
    var isViewShowCancelBtn = true
    var isViewShowBottomCancel = true

    var dismissCallback : (()->Unit)? =null

    companion object{
        fun newInstance() :UpdateDialog{
            val updateDialog = UpdateDialog()
            return updateDialog
        }
    }

    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_dialog_update_cancel).viewShow(isViewShowBottomCancel)
        requireView().findViewById<MaxHeightRecyclerView>(R.id.rv_update_msg).apply {
            adapter = UpdateContentAdapter(data = updateContent)
            addSpaceDivider(7f, false)
        }
        // Each text override applies only when it is non-null, so the layout's own text stays
        // otherwise.
        title?.let { requireView().findViewById<TextView>(R.id.tv_update_dialog_title).text = it }
        btnCancelText?.let { requireView().findViewById<TextView>(R.id.tv_dialog_update_cancel).text = it }
        btnConfirmText?.let{ requireView().findViewById<TextView>(R.id.tv_dialog_update_confirm).text = it}
        // This call runs after the one above and decides the final visibility.
        requireView().findViewById<TextView>(R.id.tv_dialog_update_cancel)
            .viewShow(isViewShowCancelBtn && isViewShowBottomCancel)
        requireView().findViewById<TextView>(R.id.tv_dialog_update_cancel)
            .onClick {
                onClickListener?.onCancelClick()
                dismissAllowingStateLoss()
            }
        // Confirm does not dismiss, so the dialog stays open until the listener or other code
        // closes it.
        requireView().findViewById<TextView>(R.id.tv_dialog_update_confirm)
            .onClick { onClickListener?.onConfirmClick() }
        requireView().findViewById<TextView>(R.id.tv_dialog_update_cancel)
            .onClick {
                onClickListener?.onCancelClick()
                dismissAllowingStateLoss()
            }

    }

    override fun getLayout() = R.layout.dialog_update

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss on every close path, including cancel and confirm-driven
        // dismissals.
        dismissCallback?.invoke()
    }

    interface OnClickListener {
        fun onCancelClick()
        fun onConfirmClick()
    }
}
