/*
 * Shows a bottom-anchored dialog with a QR image loaded from qrcode, an optional title and an
 * optional description. Long-pressing the root layout renders the whole layout into a bitmap and
 * hands it to FileUtils.saveToLocal under a name built from title. The three fields are read only
 * when initView runs, so set them before the dialog's view is built.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewShow

class CourseInfoQrcodeDialog : BaseDialog() {

    companion object {
        fun newInstance(): CourseInfoQrcodeDialog {
            return CourseInfoQrcodeDialog()
        }
    }

    var qrcode: String = ""

    var title: String = ""
    var des: String = ""

    override fun getLayout(): Int {
        return R.layout.dialog_course_qrcode
    }

    override fun initView(view: View) {
        view.findViewById<ImageView>(R.id.iv_courser_dialog_qrcode)
            .load(qrcode)

        // When title is empty, the title view keeps whatever text the layout gives it.
        if (title.isNotEmpty()){
            view.findViewById<TextView>(R.id.tv_dialog_course_qrcode_title)
                .text = title
        }
        view.findViewById<TextView>(R.id.tv_dialog_course_qrcode_des)
            .text = des

        // The description view's visibility follows des.isNotEmpty().
        view.findViewById<TextView>(R.id.tv_dialog_course_qrcode_des).viewShow(des.isNotEmpty())

        view.findViewById<LinearLayoutCompat>(R.id.lly_course_qrcode_root)
            .setOnLongClickListener {
                // The whole root layout is captured, so the bitmap holds the QR image together
                // with the title and description.
                val findViewById = view.findViewById<LinearLayoutCompat>(R.id.lly_course_qrcode_root)
                val viewConversionBitmap = BitmapUtil.viewConversionBitmap(findViewById)

                FileUtils.saveToLocal(context,viewConversionBitmap,"示例-${title}分享")
                // Returning true consumes the long press, so no ordinary click fires after it.
                true
            }
    }

    /**
     * Window settings go here because the dialog's window only exists once the dialog has been
     * created.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }
}
