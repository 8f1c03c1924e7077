/*
 * setData stores five values that initView reads once, so it must be called before showing. isWin
 * picks the title form and isHelper picks the button label. Both the button and the close icon
 * only dismiss. onStart centers the window.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick

/**
 * The prize of the room's invitation event (邀请好礼) for the winner: prize name, how to claim it
 * and the prize picture, or the assistant's qrcode when the prize is claimed through the
 * assistant.
 */
class LiveInviteActPrizeDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = LiveInviteActPrizeDialog()
    }

    private var title = ""
    private var desc = ""
    private var image = ""
    /**
     * Defaults to true: without setData, the title reads "恭喜获得" followed by an empty title.
     */
    private var isWin = true
    private var isHelper = false

    fun setData(title: String, desc: String, image: String, isWin: Boolean, isHelper: Boolean): LiveInviteActPrizeDialog {
        this.title = title
        this.desc = desc
        this.image = image
        this.isWin = isWin
        this.isHelper = isHelper
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_live_invite_act_prize

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_dialog_live_invite_act_prize_title)?.text =
            if (isWin) "恭喜获得$title" else title
        view.findViewById<TextView>(R.id.tv_dialog_live_invite_act_prize_desc)?.text = desc
        view.findViewById<ImageView>(R.id.iv_dialog_live_invite_act_prize_logo)?.loadNormal(image)
        view.findViewById<TextView>(R.id.btn_dialog_live_invite_act_prize)?.apply {
            // Only the label changes with isHelper; the tap still just closes.
            text = if (isHelper) "我已截图" else "我知道了"
            onClick { dismissAllowingStateLoss() }
        }
        view.findViewById<ImageView>(R.id.iv_dialog_live_invite_act_prize_close)?.onClick { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
    }
}
