/*
 * Binds comment rows from data the page supplies later, since no list is passed at construction.
 * Each row shows the avatar, nickname, content and time.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CaseCommentListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.VipAvatarView

/**
 * 案例详情的评论列表：头像、昵称、内容和时间；新发表的评论由页面插到最前。
 */
class CaseCommentAdapter : JzQuickAdapter<CaseCommentListBean.ListBean, BaseViewHolder>(R.layout.item_comments) {

    override fun convert(holder: BaseViewHolder, item: CaseCommentListBean.ListBean) {
        // The second argument is fixed to false here, whereas the note adapter passes the note's
        // own is_vip.
        holder.getView<VipAvatarView>(R.id.av_item_comments_avatar).setVipUserAvatar(item.avatar, false)
        holder.setText(R.id.tv_item_comments_name, item.nickname)
        holder.setText(R.id.tv_item_comments_content, item.content)
        holder.setText(R.id.tv_item_comments_date, item.create_time)
    }
}
