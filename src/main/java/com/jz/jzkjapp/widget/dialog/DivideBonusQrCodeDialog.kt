/*
 * Shows a non-cancelable dialog with the image at qrcodeImg and lets the user save it to the
 * device. Set qrcodeImg, tipsStr and title before the view is built; empty or null texts keep the
 * layout's defaults.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

/**
 * 分奖
 */
class DivideBonusQrCodeDialog : BaseDialog() {

    var qrcodeImg = ""

    var tipsStr: String? = ""

    var title: String? = ""

    companion object {
        fun newInstance() = DivideBonusQrCodeDialog()
    }

    override fun getLayout(): Int = R.layout.dialog_divide_bonus_qrcode

    override fun initView(view: View?) {
        this.isCancelable = false

        requireView().findViewById<ImageView>(R.id.divide_bonus_qrcode_iv).load(qrcodeImg)
        requireView().findViewById<ImageView>(R.id.divide_bonus_qrcode_close_iv).onClick {
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.sava_qrcode_ll).onClick {
            // The saved picture is a bitmap drawn from the on-screen ImageView, not the source at
            // qrcodeImg, and the timestamp suffix gives each save its own name. The dialog closes
            // whether or not a save was attempted.
            if (qrcodeImg.isNotEmpty()) {
                FileUtils.saveToLocal(
                    context,
                    BitmapUtil.createBitmapFromView(requireView().findViewById<ImageView>(R.id.divide_bonus_qrcode_iv)),
                    "客服二维码_${System.currentTimeMillis()}"
                )
                showToast("保存成功")
            }else {
                showToast("二维码获取失败，请重试")
            }
            dismiss()
        }
        if (!tipsStr.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tips_save_tv).text = tipsStr
        }
        if (!title.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bonus_qrcode_title_tv).text = title
        }
    }

}
