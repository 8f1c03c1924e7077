/*
 * Builds a bottom share sheet on top of ShareDialog, stretched to the full screen width. The
 * inherited addListener runs first. Its "share poster" row then closes this sheet and, if the
 * inherited bean is set, opens CoursesCaseShareDialog with type 32, saving enabled and
 * caseShareTypeListener forwarded.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.dialog.share.CoursesCaseShareDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.onClick

class CoursesCaseDetailDialog : ShareDialog() {
    /**
     * This listener is handed to the poster dialog; if it is null, the poster dialog gets no
     * listener.
     */
    var caseShareTypeListener:ShareDialogTypeEventListener?=null

    companion object {
        fun newInstance(): CoursesCaseDetailDialog {
            return CoursesCaseDetailDialog()
        }
    }
    override fun getLayout(): Int {
        return R.layout.dialog_courses_case_detail
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)

        // The attributes are read, changed and assigned back, because the window applies the new
        // width only on reassignment.
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    override fun initView(view: View) {
        addListener()
        //分享海报
        view.findViewById<LinearLayout>(R.id.lly_share_dialog_share_poster).onClick {
            dismissAllowingStateLoss()
                // When bean is null, the tap only closes this sheet.
                if (bean != null) {
            CoursesCaseShareDialog.newInstance()
                .setShareType(32, bean!!)
                .apply {
                    isShowSaveImg = true
                    shareTypeListener = caseShareTypeListener
                    // The poster dialog is shown through the same fragment manager that hosted
                    // this sheet, not as a child of the sheet that was just dismissed.
                    show(this@CoursesCaseDetailDialog.parentFragmentManager)
                } }
        }
    }

}
