/*
 * Shows a dialog with description text and a background image taken from the public des and bgurl
 * fields. Set those fields before the view is created, because initView reads them only once. The
 * close icon only dismisses the dialog, while the confirm card dismisses it and then opens
 * VipDetailActivity.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.melrenia.des.extension.load
import com.melrenia.des.extension.startAct

/**
 * @Description: vip推荐弹窗
 */
class RenewalVipDialog : BaseDialog() {
    var des = ""
    var bgurl = ""
    override fun getLayout(): Int = R.layout.dialog_renewal_vip

    override fun initView(view: View) {

        requireView().findViewById<TextView>(R.id.tv_vip_dialog_des).text = des
        requireView().findViewById<ImageView>(R.id.iv_dialog_vip_bg).load(bgurl)

        requireView().findViewById<ImageView>(R.id.iv_vip_dialog_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<CardView>(R.id.cv_vip_dialog_confirm).setOnClickListener {
            dismiss()
            // activity is null once the dialog is detached, so the safe call then skips navigation
            // rather than throwing.
            activity?.startAct(VipDetailActivity::class.java)
        }
    }

    companion object {
        fun newInstance(): RenewalVipDialog {
            return RenewalVipDialog()
        }
    }
}
