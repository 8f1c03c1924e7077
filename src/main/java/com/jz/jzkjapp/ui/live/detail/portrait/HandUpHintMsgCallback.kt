package com.jz.jzkjapp.ui.live.detail.portrait

import android.widget.LinearLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * What the portrait room shows after a manager acted on the raise-hand list: "申请发言…" keeps the
 * hand-up button selected and "等待申请中" hides it, both leaving the list open; "您已连线" selects
 * it and closes the list; any other message hides the button, closes the list and is shown as a
 * toast.
 */
class HandUpHintMsgCallback(private val activity: LivePortraitActivity) : (String, Boolean) -> Unit {

    override fun invoke(msg: String, isAllow: Boolean) {
        val handUp = activity.findViewById<LinearLayout>(R.id.ll_live_portrait_hand_up)
        val hint = activity.findViewById<ShapeTextView>(R.id.tv_live_portrait_hand_up_hint)
        when {
            msg.contains("申请发言") || msg == "等待申请中" -> {
                val waiting = msg == "等待申请中"
                handUp?.isSelected = !waiting
                if (waiting) handUp?.viewGone() else handUp?.viewVisible()
                hint?.viewGone()
            }
            msg == "您已连线" -> {
                handUp?.isSelected = true
                handUp?.viewVisible()
                hint?.viewGone()
                activity.liveHandUpListDialog?.dismiss()
            }
            else -> {
                handUp?.isSelected = false
                handUp?.viewGone()
                hint?.viewGone()
                activity.liveHandUpListDialog?.dismiss()
                activity.showToast(msg)
            }
        }
    }
}
