package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.tencent.imsdk.v2.V2TIMConversation
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewShowOrInvisible
import com.melrenia.des.utils.DateUtil
import java.util.Calendar
import java.util.Date

class LivePrivateMessageListAdapter(data: MutableList<V2TIMConversation>) :
    BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(R.layout.item_live_private_message, data) {

    private val managerList by lazy { mutableListOf<LiveInfoBean.ManagerListBean>() }

    // 老师的头像
    private var teacherAvatar: String? = ""

    /**
     * Binds one conversation row. The last message must carry a custom element whose UTF-8 JSON
     * parses to IMCustomMsgBean. Any exception is swallowed, so the row keeps whatever fields were
     * set before it.
     */
    override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {
        try {
            val mCalendarTimeStr = Calendar.getInstance()
            // IM timestamps are in seconds and Date needs milliseconds, so 1_700_000_000 becomes
            // 1_700_000_000_000.
            mCalendarTimeStr.time =
                Date(item.lastMessage.timestamp * 1000)
            holder.setText(
                R.id.tv_item_live_private_message_time,
                DateUtil.date2Str(mCalendarTimeStr, DateUtil.FORMAT_MDHMS)
            )
            holder.getView<View>(R.id.v_item_live_private_message_point).viewShowOrInvisible(
                item.unreadCount > 0
            )
            val convertMessage = String(item.lastMessage.customElem.data, Charsets.UTF_8)
            holder.setText(
                R.id.tv_item_live_private_message_msg,
                convertMessage.toBean(IMCustomMsgBean::class.java).content
            )
            val imTeacherID = item.userID
            val headImg = holder.getView<ImageView>(R.id.iv_item_live_private_message_avatar)
            // 用户名
            val showName: String?
            // 头像
            val faceUrl: String?

            // 如果本场管理列表中包含此会话用户，则显示管理列表中的数据，如果不包含则显示IM 上获取的数据
            val managerItemData =
                managerList.find { it.im_user_id == imTeacherID }
            // Manager data wins unless the entry has neither avatar nor nickname. A manager with
            // only a nickname still passes its empty avatar to loadCircle, with the default icon
            // as placeholder.
            if (managerItemData != null) {
                if (managerItemData.avatar.isNullOrEmpty()) {
                    if (managerItemData.nick_name.isNullOrEmpty()) {
                        showName = item.showName
                        faceUrl = item.faceUrl
                    } else {
                        showName = managerItemData.nick_name
                        faceUrl = managerItemData.avatar
                    }
                } else {
                    showName = managerItemData.nick_name
                    faceUrl = managerItemData.avatar
                }
            } else {
                showName = item.showName
                faceUrl = item.faceUrl
            }
            headImg.loadCircle(faceUrl, R.mipmap.icon_def_avatar)
            holder.setText(R.id.tv_item_live_private_message_name, showName)
        } catch (exception: Exception) {
        }
    }

    fun clearManagers() {
        managerList.clear()
    }

    /**
     * addAll appends without removing duplicates and find takes the first match, so call
     * clearManagers first when replacing the list. Rows change only on their next bind.
     */
    fun addManagers(list: MutableList<LiveInfoBean.ManagerListBean>) {
        this.managerList.addAll(list)
    }

    fun setTeacherAvatar(avatarUrl: String? = "") {
        this.teacherAvatar = avatarUrl
    }
}
