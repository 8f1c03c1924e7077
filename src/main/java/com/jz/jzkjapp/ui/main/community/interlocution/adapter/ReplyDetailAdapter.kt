/*
 * Fills each reply row only from its ReplyData item. A like or reply that is handled elsewhere
 * appears in a row only after the item is changed and that row is bound again.
 */
package com.jz.jzkjapp.ui.main.community.interlocution.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.main.community.interlocution.beans.ReplyData
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatTwoNum

/**
 * 评论的回复列表（评论详情弹窗）：头像、昵称、时间、内容、点赞数，点赞和回复按钮的点击由弹窗监听。
 */
class ReplyDetailAdapter(data: MutableList<ReplyData>) :
    JzQuickAdapter<ReplyData, BaseViewHolder>(R.layout.item_reply_comment, data) {

    override fun convert(holder: BaseViewHolder, item: ReplyData) {
        holder.getView<VipAvatarView>(R.id.iv_item_community_comment_note_avatar)
            .setVipUserAvatar(item.avatar, item.is_vip == 1)
        holder.setText(R.id.tv_item_community_comment_note_title, item.nickname ?: "")
        holder.setText(R.id.tv_item_community_comment_note_desc, item.create_time ?: "")
        holder.setText(R.id.tv_item_community_comment_note_content, item.content ?: "")
        holder.getView<PraiseView>(R.id.cb_item_community_comment_note_islike).run {
            // The count always goes through formatTwoNum(true), including 0; it never falls back
            // to a word the way the comment list does.
            setText(item.like_num.toString().formatTwoNum(true))
            // is_check is passed only when is_like is 1; otherwise the view is unchecked, whatever
            // is_check holds.
            if (item.is_like == 1) setIsChecked(item.is_check) else setUnChecked()
        }
    }
}
