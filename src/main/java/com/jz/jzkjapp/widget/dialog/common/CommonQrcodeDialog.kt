/*
 * Shows a full-screen dialog with a QR code image, an optional title and description, and up to
 * two buttons. Callers get an instance from newInstance, chain setData, then show it. initView
 * reads the stored fields when the view is built, so setData must run first. An empty string hides
 * the matching view. The right button runs its listener, or saves the rendered image when no
 * listener was given. The buttons and the close icon all dismiss the dialog, which fires
 * dismissListener through onDismiss.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.dialog_common_qrcode.*

/**
 * 保存二维码
 */
class CommonQrcodeDialog : BaseDialog() {

    override fun getLayout() = R.layout.dialog_common_qrcode

    companion object {
        fun newInstance(): CommonQrcodeDialog {
            return CommonQrcodeDialog()
        }
    }

    // An empty string here hides the matching view, and for the buttons it also means no click
    // handler is attached.
    private var title: String = ""
    private var desc: String = ""
    private var qrcode: String = ""
    private var leftBtnText: String = ""
    private var rightBtnText: String = ""

    private var leftBtnClickListener: (() -> Unit)? = null
    private var rightBtnClickListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null


    override fun initView(view: View) {
        // qrcode is passed to loadX as the image source, with corners rounded by getDp(6).
        iv_dialog_common_qrcode.loadX(qrcode, radius = getDp(6))

        tv_dialog_common_qrcode_title.viewShow(title.isNotEmpty())
        if (title.isNotEmpty()) {
            tv_dialog_common_qrcode_title.text = title
        }

        tv_dialog_common_qrcode_desc.viewShow(desc.isNotEmpty())
        if (desc.isNotEmpty()) {
            tv_dialog_common_qrcode_desc.text = desc
        }

        btn_dialog_common_qrcode_right.viewShow(rightBtnText.isNotEmpty())
        if (rightBtnText.isNotEmpty()) {
            btn_dialog_common_qrcode_right.text = rightBtnText
            // The dialog is dismissed after either branch, so a custom handler doesn't need to
            // close it.
            btn_dialog_common_qrcode_right.onClick {
                if (rightBtnClickListener != null) {
                    rightBtnClickListener?.invoke()
                } else {
                    // No custom handler: save the QR code image to local storage
                    val bitmap = BitmapUtil.viewConversionBitmap(iv_dialog_common_qrcode)
                    // The bitmap is taken from the image view as it is drawn. The file name is a
                    // fixed prefix followed by today's date in FORMAT_YMD, so repeated saves on
                    // one day produce the same name.
                    FileUtils.saveToLocal(context, bitmap, "示例图片" + DateUtil.getCurDateStr(DateUtil.FORMAT_YMD))
                }
                dismissAllowingStateLoss()
            }
        }

        btn_dialog_common_qrcode_left.viewShow(leftBtnText.isNotEmpty())
        if (leftBtnText.isNotEmpty()) {
            btn_dialog_common_qrcode_left.text = leftBtnText
            btn_dialog_common_qrcode_left.onClick {
                leftBtnClickListener?.invoke()
                dismissAllowingStateLoss()
            }
        }

        iv_dialog_common_qrcode_close.onClick {
            dismissAllowingStateLoss()
        }

    }

    // Stores every argument and returns this for chaining. Arguments left out reset their fields
    // to the defaults, so any text not passed stays empty and hidden.
    fun setData(
        title: String = "",
        desc: String = "",
        qrcode: String = "",
        leftBtnText: String = "",
        rightBtnText: String = "",
        leftBtnClickListener: (() -> Unit)? = null,
        rightBtnClickListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null
    ): CommonQrcodeDialog {
        this.title = title
        this.desc = desc
        this.qrcode = qrcode
        this.leftBtnText = leftBtnText
        this.rightBtnText = rightBtnText
        this.leftBtnClickListener = leftBtnClickListener
        this.rightBtnClickListener = rightBtnClickListener
        this.dismissListener = dismissListener
        return this
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists. MATCH_PARENT for both width and
        // height makes the layout fill the screen.
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)//可设置dialog的位置
        window?.setWindowAnimations(R.style.bottom_dialog) //添加动画
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal, so the listener also runs after the buttons and the close
        // icon.
        dismissListener?.invoke()
    }
}
