/*
 * Fills each comment row from one ListBean with the avatar, user name, text and creation time, in
 * the order of the given list.
 */
package com.jz.jzkjapp.ui.academy.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyCommentsListBean.ListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.VipAvatarView

/**
 * ------------------------------------------------
 *
 * 书影课程评论列表adapter
 *
 * ------------------------------------------------
 */
class AcademyCommentsListAdapter(data: List<ListBean>) : JzQuickAdapter<ListBean, BaseViewHolder>(
    R.layout.item_comments,
    data
) {
    override fun convert(holder: BaseViewHolder, item: ListBean) {
        // The second argument is always false here, whatever the item holds.
        holder.getView<VipAvatarView>(R.id.av_item_comments_avatar).setVipUserAvatar(item.headimgurl, false)
        holder.setText(R.id.tv_item_comments_name, item.username)
        holder.setText(R.id.tv_item_comments_content, item.content)
        // create_time is shown as received, with no formatting.
        holder.setText(R.id.tv_item_comments_date, item.create_time)
    }
}
