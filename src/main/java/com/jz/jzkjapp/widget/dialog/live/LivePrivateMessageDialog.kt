/*
 * Shows a full-screen private chat with one user. The dialog loads that user's cloud history
 * through the IM SDK, thirty messages at a time, and hands each page to a child
 * LivePrivateMessageFragment; the same fragment also receives live messages through the public
 * addMsg. Paging runs backwards from the newest message: m_lastMsg holds the anchor for the next
 * older page, and the fragment's refresh callback asks for that page. The SDK reports only to a
 * callback, so every result reaches the screen through the nullable fragment field. On dismiss,
 * the hosting live activity is told to clear this conversation's unread count.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.privatemessage.LivePrivateMessageFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.melrenia.des.extension.onClick

class LivePrivateMessageDialog : BaseDialog() {
    /**
     * Set inside the apply block when the child fragment is created; every list update goes
     * through it and is silently dropped while it is null.
     */
    private var livePrivateMessageFragment: LivePrivateMessageFragment? = null
    /**
     * Paging anchor: null means no page has loaded yet; otherwise it is the last element of the
     * most recent non-empty page, and the next fetch continues to older messages from it.
     */
    private var m_lastMsg: V2TIMMessage? = null

    /**
     * Replaced by newInstance, which also keeps it and the nickname in the arguments for a dialog
     * the system recreates; the conversation is queried as a user ID, never as a group.
     */
    private var chatId = "jzkj_test_3786240"
    private var nickname: String? = null

    companion object {
        fun newInstance(chatId: String, nickname: String?): LivePrivateMessageDialog {
            val fragment = LivePrivateMessageDialog()
            fragment.chatId = chatId
            fragment.nickname = nickname
            fragment.arguments = Bundle().apply {
                putString("chatId", chatId)
                putString("nickname", nickname)
            }
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_live_private_message
    }


    override fun initView(view: View) {
        // Arguments take priority over the fields, so a dialog rebuilt by the system, which skips
        // newInstance, still knows its peer and title.
        chatId = arguments?.getString("chatId") ?: chatId
        nickname = arguments?.getString("nickname") ?: nickname
        requireView().findViewById<TextView>(R.id.iv_dialog_live_private_message_name).text = nickname
        addListener()
        // Starts the first fetch before the fragment transaction; the result is applied through
        // livePrivateMessageFragment, which the apply block below fills in during this same call.
        loadHistoryMessageList()
        childFragmentManager.beginTransaction().replace(
            R.id.fl_dialog_live_private_message, LivePrivateMessageFragment.newInstance(
                chatId
            ).apply {
                // Each pull-to-refresh in the fragment fetches the next older page, counting back
                // from m_lastMsg.
                refreshCallback = {
                    loadHistoryMessageList()
                }
                livePrivateMessageFragment = this
            }
        ).commitAllowingStateLoss()
    }

    private fun loadHistoryMessageList() {

        loadHistoryMessageList(chatId, false, 30, m_lastMsg) { list ->
            addMsg(list)
            // Example: a first page of 30 jumps to the newest row; a later page of 30 with 8 rows
            // visible scrolls to index 30 + 8 = 38.
            if (m_lastMsg == null) {
                livePrivateMessageFragment?.scrollToLast()
            } else {
                livePrivateMessageFragment?.scrollToByIndex(
                    list.size + (livePrivateMessageFragment?.getVisibleItemCount() ?: 0)
                )
            }
            // An empty page leaves the anchor unchanged and turns refresh off; because onError
            // also delivers an empty list, a failed fetch ends paging in the same way.
            if (list.isNotEmpty()) {
                m_lastMsg = list[list.size - 1]
            } else {
                livePrivateMessageFragment?.canNotRefresh()
            }
        }
    }

    private fun loadHistoryMessageList(
        chatId: String,
        isGroup: Boolean,
        loadCount: Int,
        v2TIMMessage: V2TIMMessage?,
        callBack: (List<V2TIMMessage>) -> Unit
    ) {
        val option = V2TIMMessageListGetOption()
        option.count = loadCount
        // Fetches older cloud messages counted back from lastMsg, or from the newest message when
        // no anchor is given.
        option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        if (v2TIMMessage != null) {
            option.lastMsg = v2TIMMessage
        }
        if (isGroup) {
            option.groupID = chatId
        } else {
            option.userID = chatId
        }
        V2TIMManager.getMessageManager()
            .getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                    callBack(v2TIMMessages)
                }

                // Errors are reported as an empty list, so callers cannot tell a failure from the
                // end of history.
                override fun onError(code: Int, desc: String) {
                    callBack(ArrayList())
                }
            })
    }

    private fun addListener() {
        requireView().findViewById<TextView>(R.id.iv_dialog_live_private_message_back).onClick {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ImageView>(R.id.iv_dialog_live_private_message_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    fun addMsg(msg: LiveIMMsgBean, isMySelf: Boolean = false) {
        livePrivateMessageFragment?.addMsg(msg)
        // Messages the current user sent always jump to the newest row; messages from others
        // scroll only through the fragment's scrollToLastWhenBottom.
        if (msg.msg?.from_user_id == LiveIMManager.getInstance().getUserId()) {
            scrollToLast()
        } else {
            scrollToLastWhenBottom()
        }
    }

    private fun scrollToLast() {
        livePrivateMessageFragment?.scrollToLast()
    }

    private fun scrollToLastWhenBottom() {
        livePrivateMessageFragment?.scrollToLastWhenBottom()
    }

    private fun addMsg(list: List<V2TIMMessage>) {
        val newlist = ArrayList<LiveIMMsgBean>()
        // The page is added in the reverse of the order the SDK returned, while m_lastMsg is taken
        // from the last element of the unreversed list.
        for (v2TIMMessage in list.reversed()) {
            val bean = LiveIMMsgBean()
            bean.msg = (LiveIMManager.getInstance().transformMsg(v2TIMMessage))
            // messages from other users are shown as private-message items
            bean.itemType = if (v2TIMMessage.sender == LiveIMManager.getInstance()
                    .getUserId()
            ) 0 else 4
            newlist.add(bean)
        }
        livePrivateMessageFragment?.addMsg(newlist)
    }

    var dismissCallback: (() -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        (activity as? BaseLiveActivity<*>)?.cleanUnreadMessageCount(chatId)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        var params: WindowManager.LayoutParams? = null
        val window = dialog?.window
        window?.setWindowAnimations(R.style.bottom_dialog)
        // Stretches the window to full screen with the bottom animation; without a window, params
        // stays null and the attribute write is skipped.
        if (window != null) {
            params = window.attributes
        }
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

}
