/*
 * Lists the user's private conversations in a full-screen dialog. On creation it asks the hosting
 * BaseLiveActivity for the conversation list and fills the LivePrivateMessageListView with it.
 * Afterwards, new messages and conversation changes are pushed in through the three public
 * forwarding methods. Those methods call requireView, so they may only be used while the dialog's
 * view exists.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.widget.view.LivePrivateMessageListView
import com.tencent.imsdk.v2.V2TIMConversation
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick

class LivePrivateMessageListDialog : BaseDialog() {
    /**
     * Set by the caller before showing; when positive, initView turns it into the root view's top
     * padding.
     */
    var paddingTop = 0

    companion object {
        fun newInstance(): LivePrivateMessageListDialog {
            val fragment = LivePrivateMessageListDialog()
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_live_private_message_list
    }


    override fun initView(view: View) {
        addListener()
        (activity as? BaseLiveActivity<*>)?.getConversationList {
            if (this@LivePrivateMessageListDialog.view == null) return@getConversationList // closed before the list came
            // Items are added first, and update is called after them so the view reflects the
            // whole batch.
            requireView().findViewById<LivePrivateMessageListView>(R.id.rv_dialog_live_private_message_list)
                .addAll(it)
            requireView().findViewById<LivePrivateMessageListView>(R.id.rv_dialog_live_private_message_list)
                .update()
        }

        if (paddingTop > 0) {
            (activity as? BaseLiveActivity<*>)?.let {
                // Top padding is paddingTop minus the status bar height minus 40dp; for example,
                // 600 px with a 72 px status bar at density 3 gives 600 − 72 − 120 = 408 px.
                view.setPadding(
                    view.paddingLeft,
                    paddingTop - ImmersionBar.getStatusBarHeight(it) - dpToPx(40f),
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }
    }

    private fun addListener() {
        requireView().findViewById<ImageView>(R.id.iv_dialog_live_private_message_list_close).onClick {
            dismissAllowingStateLoss()
        }
    }


    /**
     * Forwards a single incoming message to the list view.
     */
    fun addPrivateMessage(bean: LiveIMMsgBean) {
        requireView().findViewById<LivePrivateMessageListView>(R.id.rv_dialog_live_private_message_list)
            ?.addPrivateMessage(bean)
    }


    /**
     * Passes changed conversations to the list view, which decides how to merge them.
     */
    fun conversationChangedList(list: List<V2TIMConversation>) {
        requireView().findViewById<LivePrivateMessageListView>(R.id.rv_dialog_live_private_message_list)
            ?.conversationChangedList(list)
    }

    fun newConversationList(list: List<V2TIMConversation>) {
        requireView().findViewById<LivePrivateMessageListView>(R.id.rv_dialog_live_private_message_list)
            ?.newConversationList(list)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        var params: WindowManager.LayoutParams? = null
        val window = dialog?.window
        window?.setWindowAnimations(R.style.bottom_dialog)
        if (window != null) {
            params = window.attributes
        }
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

}
