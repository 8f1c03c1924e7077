/*
 * A floating hint that shows the latest private message's sender and text. addMsg makes it
 * visible, picks a display name from the manager list, parses the message payload for its text and
 * stores the sender id as a view tag. Tapping the hint hides it and opens LivePrivateMessageDialog
 * for that sender. A reference to the dialog is kept until it dismisses, so messages that arrive
 * meanwhile are passed on to it. The close icon only hides the hint.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageDialog
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class LivePrivateMessageHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        addListener()
    }

    private fun addListener() {
        findViewById<ImageView>(R.id.iv_live_im_private_message_close).onClick {
            viewGone()
        }
        // A click anywhere on the hint itself, not only on a child.
        onClick {
            viewGone()
            // The tag is read under the R.dimen.dp_5 key that initData writes; with no tag set the
            // dialog opens with an empty id.
            val userId = getTag(R.dimen.dp_5) as? String ?: ""
            val dialog = LivePrivateMessageDialog.newInstance(userId, "私信")
            // This reference lets addMsg push new messages into the open dialog, and the dismiss
            // listener clears it again.
            livePrivateMessageDialog = dialog
            dialog.setDismissDialogListener { livePrivateMessageDialog = null }
                .show((context.getActivity() as? BaseLiveActivity<*>)?.supportFragmentManager)
            SensorsAnalyticsEvent.statisticsClickMessageEntrance(
                (context.getActivity() as? BaseLiveActivity<*>)?.liveId,
                userId, "私信飘窗入口"
            )
        }
    }

    private var livePrivateMessageDialog: LivePrivateMessageDialog? = null

    fun addMsg(liveIMMsgBean: LiveIMMsgBean, list: List<LiveInfoBean.ManagerListBean>) {
        // Any exception, such as the payload failing to parse, is swallowed; viewVisible has
        // already run by then, so the hint can stay shown with its previous text.
        try {
            val firstMsg = liveIMMsgBean.msg
            viewVisible()
            initData(
                getNickname(list, firstMsg.from_user_nickname, firstMsg.from_user_id),
                firstMsg.content.data.toBean(IMCustomMsgBean::class.java).content,
                firstMsg.from_user_id
            )
            livePrivateMessageDialog?.addMsg(liveIMMsgBean)
        } catch (e: Exception) {
        }

    }

    // Uses the manager's nickname unless that manager has neither an avatar nor a nickname
    private fun getNickname(
        list: List<LiveInfoBean.ManagerListBean>,
        nick_name: String?,
        from_user_id: String?
    ): String? {
        // Example: if the manager has an avatar but a null nick_name, null is returned and not the
        // sender's own nickname.
        val manager = list.firstOrNull { it.im_user_id == from_user_id } ?: return nick_name
        return if (manager.avatar.isNullOrEmpty() && manager.nick_name.isNullOrEmpty()) {
            nick_name
        } else {
            manager.nick_name
        }
    }

    /**
     * The tag set here is what the click handler later reads for the dialog's user id.
     */
    private fun initData(nickname: String?, content: String?, from_user_id: String?) {
        viewVisible()
        findViewById<TextView>(R.id.tv_live_im_private_message_name)?.text = nickname
        findViewById<TextView>(R.id.tv_live_im_private_message_content)?.text = content
        // The sender's id is kept as a tag for opening the private message dialog
        setTag(R.dimen.dp_5, from_user_id)
    }

    /**
     * Public entry that shows a message with the same manager-name rule, without touching any open
     * dialog.
     */
    fun initData(
        list: List<LiveInfoBean.ManagerListBean>,
        nickname: String?,
        content: String?,
        from_user_id: String?
    ) {
        initData(getNickname(list, nickname, from_user_id), content, from_user_id)
    }
}
