/*
 * Shows a full-screen dialog with a QR code image and optional custom title, description and
 * button text. The fields are set after newInstance and read once in initView. The button renders
 * the displayed image to a bitmap and saves it locally, optionally opens WeChat, then dismisses.
 * Every dismissal, by button, close icon or root tap, reaches onDismiss, which runs the optional
 * callback.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DateUtil

/**
 *    二维码Dialog，可保存二维码图片并打开微信
 */
open class TeacherQrcodeDialog : BaseDialog() {
    /**
     * Image source handed to load. The saved file is the rendered view, not this source.
     */
    var qrcode: String = ""
    var title: String = ""
    /**
     * Empty title, desc or btnText leave the layout's own text in place.
     */
    var desc: String = ""
    var btnText: String = ""
    /**
     * Invoked from onDismiss, so it runs however the dialog closes.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * When false, the button only saves the image and dismisses.
     */
    var isOpenWechat = true

    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.iv_dialog_teacher_qrcode_qrcode)
            .load(qrcode)
        if(title.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.tv_dialog_teacher_qrcode_title).text = title
        }
        if(desc.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.tv_dialog_teacher_qrcode_desc).text = desc
        }

        if(btnText.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.btn_dialog_teacher_qrcode).text = btnText
        }


        requireView().findViewById<TextView>(R.id.btn_dialog_teacher_qrcode).onClick {
            // Captures the image view as it is displayed. The file name is a fixed prefix plus a
            // yyyyMMddHHmmss timestamp, so saves in different seconds get distinct names.
            FileUtils.saveToLocal(context,BitmapUtil.viewConversionBitmap(requireView().findViewById(R.id.iv_dialog_teacher_qrcode_qrcode)),"青禾图片" + DateUtil.getCurDateStr("yyyyMMddHHmmss"))
            if (isOpenWechat){
                WechatLoginUtil.newInstance().openWXApp(context)
            }
            // dismissAllowingStateLoss still closes the dialog after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ImageView>(R.id.iv_dialog_teacher_qrcode_cancel).onClick {
            dismissAllowingStateLoss()
        }
        // The root fills the window because of the MATCH_PARENT sizing in onStart, so a tap
        // outside the inner content lands here and closes the dialog.
        requireView().findViewById<RelativeLayout>(R.id.rl_dialog_teacher_qrcode_root).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout(): Int = R.layout.dialog_teacher_qrcode

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.bottom_dialog) //添加动画
            val dialogParams = window?.attributes
            // Width and height both match the parent so the dialog covers the screen, with gravity
            // still set to bottom.
            dialogParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = dialogParams
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissCallback != null) {
            dismissCallback?.invoke()
        }
    }

    companion object {
        fun newInstance(): TeacherQrcodeDialog = TeacherQrcodeDialog()
    }
}
