/*
 * A bottom sheet with a private-message entry, an optional share button and a red dot for unread
 * private messages. isShowShareBtn and isShowPrivateMessagePoint must be set before the view is
 * created, because initView applies them once. showPoint can be called again later to toggle the
 * dot on a dialog that is already showing. Every action dismisses the sheet after doing its work.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class LiveMoreDialog: BaseDialog() {

    var clickPrivateMessageCallback: (() -> Unit)? = null
    var isShowPrivateMessagePoint: Boolean = false
    var isShowShareBtn: Boolean = false

    //显示私聊消息的小红点
    fun showPoint(show: Boolean): LiveMoreDialog {
        requireView().findViewById<View>(R.id.point_dialog_live_more_private_message)?.viewShow(show)
        return this
    }

    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_dialog_live_more_share).viewShow(isShowShareBtn)

        addListener()

        showPoint(isShowPrivateMessagePoint)
    }

    private fun addListener() {
        requireView().findViewById<ImageView>(R.id.iv_dialog_live_more_close).onClick {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_live_more_private_message).onClick {
            // The callback runs before dismissal, and nothing is invoked when it is null.
            clickPrivateMessageCallback?.invoke()
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_live_more_share).onClick {
            (activity as? BaseLiveActivity<*>)?.showInviteRank()
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_live_more
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setWindowAnimations(R.style.bottom_dialog)
    }

    companion object {
        fun newInstance() = LiveMoreDialog()
    }

}
