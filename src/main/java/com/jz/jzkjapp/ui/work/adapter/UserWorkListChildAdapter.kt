/*
 * Binds each WorkListBean into a child row of a user's work list, deciding per item whether the
 * play icon, the more icon, the wall badge, the share tag and the resubmit block show. The two
 * mutable flags are read on every bind, so a caller that changes them must refresh the list before
 * rows reflect the new value.
 */
package com.jz.jzkjapp.ui.work.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.work.model.WorkListBean
import com.jz.jzkjapp.ui.work.view.WorkImageView
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.viewShow

class UserWorkListChildAdapter(data: MutableList<WorkListBean>, val from_sign_page: Boolean) :
    BaseQuickAdapter<WorkListBean, BaseViewHolder>(R.layout.item_user_detail_worklist_child, data) {

    var isEnableResubmitBtn = false

    var enablePlayBtn=true

    override fun convert(holder: BaseViewHolder, item: WorkListBean) {
        val tvShareTag = holder.getView<ShapeTextView>(R.id.tv_item_share_tag)
        holder.setText(R.id.tv_common_list_item_name, item.chapter_name)
        val ivPic = holder.getView<WorkImageView>(R.id.iv_item_pic)
        ivPic.loadUrlImage(item.image, item.frame_url ?: "")
        val isUnPlay = item.resource_type != 1
        // The item counts as deletable only when show_page is -1 and it is the user's own, or
        // show_page is 6, it is own and comment_status is not 1. For example, show_page 6, is_self
        // 1 and comment_status 0 gives true.
        val canDel = if (item.show_page == -1) {
            item.is_self == 1
        } else if (item.show_page == 6 && item.is_self == 1) {
            item.comment_status != 1
        } else {
            false
        }
        if (enablePlayBtn){
            holder.setGone(R.id.iv_item_play, isUnPlay)
        }else{
            holder.setGone(R.id.iv_item_play, true)
        }

        holder.setGone(R.id.iv_item_more, !canDel)

        holder.setVisible(
            R.id.im_item_wall, item.is_up_wall == 1
        )
        tvShareTag.viewShow(from_sign_page)
        // The resubmit block is only touched when the flag is on. Otherwise its visibility comes
        // from the layout or an earlier bind of the holder.
        if (isEnableResubmitBtn) {
            val llResubmit = holder.getView<ShapeLinearLayout>(R.id.lly_item_resubmit)
            llResubmit.viewShow(item.comment_status == 0)
        }
    }
}
