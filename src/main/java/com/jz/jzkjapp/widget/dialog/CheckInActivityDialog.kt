/*
 * Shows a dialog that cannot be cancelled, holding one image loaded from activityBgUrl. Tapping
 * the image dismisses the dialog and then calls callback, while the close icon only dismisses it.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.onClick

class CheckInActivityDialog : BaseDialog() {

    companion object {
        fun newInstance(): CheckInActivityDialog {
            return CheckInActivityDialog()
        }
    }

    /**
     * Must be assigned before the user taps the image, because the click handler reads it without
     * a check.
     */
    lateinit var callback: Callback

    /**
     * This is read once in initView, so set it before the dialog is shown; later assignments do
     * not reload the image.
     */
    var activityBgUrl = ""

    override fun initView(view: View) {
        isCancelable = false
        requireView().findViewById<ImageView>(R.id.iv_dialog_check_in_activity).loadNoCorpNoDef(activityBgUrl)
        requireView().findViewById<ImageView>(R.id.iv_dialog_check_in_activity).onClick {
            dismissAllowingStateLoss()
            callback.onActivityClicked()
        }
        requireView().findViewById<ImageView>(R.id.iv_dialog_check_in_activity_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_check_in_activity
    }

    interface Callback {
        fun onActivityClicked()
    }
}
