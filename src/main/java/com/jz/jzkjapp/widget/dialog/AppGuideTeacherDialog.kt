/*
 * Shows a full-screen, bottom-anchored dialog with a QR code image loaded from qrcode and an
 * optional title. The bottom view's button draws the content layout into a bitmap, saves it
 * locally, shows a confirmation toast and closes. The cancel icon and a tap on the root only close
 * the dialog. Every dismissal, including these, runs dismissCallback through onDismiss.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.widget.view.BottomView
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_app_guide_teacher.*

class AppGuideTeacherDialog : BaseDialog() {
    companion object {
        fun newInstance(): AppGuideTeacherDialog {
            return AppGuideTeacherDialog()
        }
    }

    var qrcode: String = ""
    var title: String = ""
    var dismissCallback: (() -> Unit)?  = null

    override fun initView(view: View) {
        iv_dialog_app_guide_teacher_qrcode.load(qrcode)
        // An empty title keeps the layout's default text.
        if (title.isNotEmpty()) tv_dialog_app_guide_teacher_title.text = title
        btn_dialog_app_guide_teacher.setOnEventListener(object : BottomView.OnEventListener{
            override fun onBtnClick() {
                // Captures the content layout as drawn on screen, so the saved image matches what
                // the user sees.
                val bitmap = BitmapUtil.viewConversionBitmap(ll_dialog_app_guide_teacher)
                FileUtils.saveToLocal(context, bitmap, "青禾引路人活动-添加老师")
                showToast("保存到下载文档成功!")
                dismiss()
            }
        })
        iv_dialog_app_guide_teacher_cancel.onClick {
            dismiss()
        }
        rl_dialog_app_guide_teacher_root.onClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    // The callback runs after the base dismissal handling, however the dialog was closed.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_app_guide_teacher
    }
}
