/*
 * Binds one reply from the current user's note comments. The avatar is set up through isMe() with
 * a 13dp badge and is given the reply's user_id. Name, time and reply text come from the reply
 * itself, while the content and the counts come from its parent entry.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MyNoteCommentReplyBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.utils.DensityUtil

class MyNoteCommentAdapter(data: MutableList<MyNoteCommentReplyBean.List>) :
    JzQuickAdapter<MyNoteCommentReplyBean.List, BaseViewHolder>(R.layout.item_my_note_comment, data) {

    /**
     * Badge size in pixels, converted from 13dp once per adapter.
     */
    private val vipSize = DensityUtil.dp2px(13f)

    override fun convert(helper: BaseViewHolder, item: MyNoteCommentReplyBean.List) {
        helper.getView<VipAvatarView>(R.id.iv_item_my_note_comment_avatar).apply {
            isMe()
            setVipSymbolizeWidthAndHeight(vipSize,vipSize)
            startTAHomePageBgUserId(item.user_id)
        }
        helper.setText(R.id.tv_item_my_note_comment_name,item.nickname)
        helper.setText(R.id.tv_item_my_note_comment_time,item.create_time)
        helper.setText(R.id.tv_item_my_note_comment_reply,item.detail)
        // Content text and counts describe the parent entry, not this reply. Without a parent,
        // these views are cleared here.
        item.parent?.let {
            helper.setText(R.id.tv_item_my_note_comment_content,it.detail)
            // Like and comment counts pass through formatTwoNum into the same count template the
            // article list uses.
            val comment = String.format(context.getString(R.string.my_note_comment_praise_count),formatTwoNum(it.like_num,true),
                formatTwoNum(it.comment_num,true))
            helper.setText(R.id.tv_item_my_note_comment_praise_count,comment)
        } ?: run {
            helper.setText(R.id.tv_item_my_note_comment_content,"")
            helper.setText(R.id.tv_item_my_note_comment_praise_count,"")
        }
    }
}
