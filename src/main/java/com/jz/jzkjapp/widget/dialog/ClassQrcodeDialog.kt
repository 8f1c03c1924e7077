/*
 * A bottom dialog that shows a QR code image, an optional description and a title, and saves the
 * whole card as an image when it is long-pressed. Callers set qrcode, title, des and
 * dismissCallback on the instance from newInstance before showing it, because initView reads them
 * only once, when the view is built. onStart anchors the window at the bottom, and onDismiss hands
 * control back through dismissCallback.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewShow

class ClassQrcodeDialog:BaseDialog() {
    /**
     * Passed to load() in initView; changing it after the view is built does not update the image.
     */
    var qrcode =""
    var title = ""
    /**
     * Passed as the flag to viewShow, so an empty string sets the description view to not shown.
     */
    var des = ""
    /**
     * Defaults to an empty lambda, so onDismiss can call it without a null check.
     */
    var dismissCallback = {}
    override fun initView(view: View) {


        requireView().findViewById<ImageView>(R.id.iv_class_dialog_qrcode).load(qrcode)
        requireView().findViewById<TextView>(R.id.tv_class_qrcode_des).text = des
        requireView().findViewById<TextView>(R.id.tv_class_qrcode_des).viewShow(des.isNotEmpty())

        // Long press saves the whole card as an image
        requireView().findViewById<LinearLayoutCompat>(R.id.lly_class_qrcode_root).setOnLongClickListener {
            // The root layout is turned into a bitmap at the moment of the press, and the title
            // becomes part of the saved file's name.
            val bmp  = BitmapUtil.viewConversionBitmap(requireView().findViewById<LinearLayoutCompat>(R.id.lly_class_qrcode_root))
            FileUtils.saveToLocal(context,bmp,"示例-"+title+"分享")
            (activity as BaseActivity<*>).showToast("保存到下载文档成功!")
            // Returning true consumes the long press.
            true
        }

    }

    override fun onStart() {
        super.onStart()
        val mWindow = dialog?.window
        // The window can be null, so each call is skipped rather than throwing.
        mWindow?.setGravity(Gravity.BOTTOM)
        mWindow?.setWindowAnimations(R.style.bottom_dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_class_qrcode
    }

    companion object{
        fun newInstance():ClassQrcodeDialog{
            return ClassQrcodeDialog()
        }

    }
}
