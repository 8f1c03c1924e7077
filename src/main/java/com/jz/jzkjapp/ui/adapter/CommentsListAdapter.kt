/*
 * Binds each comment to one row: a VIP-aware avatar that opens the author's home page, the
 * nickname, the comment text, and a time shown as an interval via `TimeFormatUtil`.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommentsListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.utils.TimeFormatUtil
import com.jz.jzkjapp.widget.view.VipAvatarView

import java.util.Date

class CommentsListAdapter(data: MutableList<CommentsListBean>) :
    JzQuickAdapter<CommentsListBean, BaseViewHolder>(R.layout.item_comments, data) {


    override fun convert(helper: BaseViewHolder, item: CommentsListBean) {
        val ivAvatar = helper.getView<VipAvatarView>(R.id.iv_item_comments_avatar)
        ivAvatar.setVipUserAvatar(item.avatarurl,item.is_vip)
        // The user id is turned into a string here, because the avatar view takes it in that form
        // for navigation.
        ivAvatar.startTAHomePageBgUserId(item.user_id.toString())
        helper.setText(R.id.tv_item_comments_nickname, item.nickname)
        helper.setText(R.id.tv_item_comments_content, item.detail)
        // The creation time is wrapped in a `Date`, and `TimeFormatUtil.getInterval` turns it into
        // the displayed text.
        helper.setText(R.id.tv_item_comments_time, TimeFormatUtil.getInterval(Date(item.create_time)))
    }
}
