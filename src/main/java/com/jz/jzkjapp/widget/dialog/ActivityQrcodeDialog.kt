package com.jz.jzkjapp.widget.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_activity_qrcode.*

class ActivityQrcodeDialog : BaseDialog() {
    var qrcode = ""
    var title: String? = ""
    var btnText: String? = ""

    companion object {
        fun newInstance() = ActivityQrcodeDialog()
    }

    override fun initView(view: View) {
        iv_dialog_activity_qrcode.load(qrcode)

        // A null or empty title or button text keeps the text already set in the layout.
        if (!title.isNullOrEmpty()){
            tv_class_qrcode_title.text = title
        }

        if (!btnText.isNullOrEmpty()){
            tv_dialog_activity_qrcode_btn.text = btnText
        }

        tv_dialog_activity_qrcode_btn.onClick {
            val toBitmap = BitmapUtil.viewConversionBitmap(lly_dialog_activity_qrcode_root)
            FileUtils.saveToLocal(context, toBitmap,"示例应用_微信二维码")
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl: Uri = Uri.parse("weixin://")
            intent.data = contentUrl
            // ActivityNotFoundException is caught so the dialog still dismisses when no installed
            // app handles the scheme.
            try {
                activity?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Anchors the window to the bottom edge and applies the bottom_dialog animation style.
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_activity_qrcode
    }
}
