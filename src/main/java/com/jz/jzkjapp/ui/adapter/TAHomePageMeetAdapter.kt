/*
 * Binds meeting-feed entries onto a rounded, stroked card showing the author's avatar, nickname,
 * title, time and HTML-rendered detail. When a parent entry is attached, a quoted block shows it
 * as well. Visibility is set on every bind, so recycled holders do not carry over the previous
 * row's quoted block or content.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.Html
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.model.TAHomePageMeetBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.VipAvatarView

class TAHomePageMeetAdapter(data: MutableList<TAHomePageMeetBean.MeetList>) :
    JzQuickAdapter<TAHomePageMeetBean.MeetList, BaseViewHolder>(R.layout.item_ta_home_page_meet, data) {
    override fun convert(holder: BaseViewHolder, item: TAHomePageMeetBean.MeetList) {
        holder.getView<View>(R.id.cl_item_ta_home_page_meet).let { container ->
            container.shapeStrokeBg(
                R.color.color_F7F7F7, 8, 0.5f, R.color.color_000000_5a
            )
        }
        holder.getView<VipAvatarView>(R.id.iv_item_ta_home_page_meet_avatar).setVipUserAvatar(item.avatar,false)
        holder.setText(R.id.tv_item_ta_home_page_meet_title, item.nickname)
        holder.setText(R.id.tv_item_ta_home_page_meet_desc,item.title)
        holder.setText(R.id.tv_item_ta_home_page_meet_time,item.create_time)
        // Non-empty detail is parsed as HTML, while null or empty is passed through as is, and the
        // next call then hides the content view.
        holder.setText(
            R.id.tv_item_ta_home_page_meet_content,
            if (item.detail?.isNotEmpty() == true) Html.fromHtml(item.detail) else item.detail
        )
        holder.setGone(
            R.id.tv_item_ta_home_page_meet_content,
            item.detail.isNullOrEmpty()
        )
        // The quoted block is shown and filled only when a parent exists.
        holder.setGone(R.id.iv_item_ta_home_page_meet_content_avatar, item.parent == null)
        holder.setGone(R.id.tv_item_ta_home_page_meet_content_title, item.parent == null)
        holder.setGone(R.id.tv_item_ta_home_page_meet_content_content, item.parent == null)
        // Fills the quoted block from the parent; when parent is null the block was hidden above
        // and its old texts are left in place.
        item.parent?.let { parent ->
            holder.getView<VipAvatarView>(R.id.iv_item_ta_home_page_meet_content_avatar).setVipUserAvatar(parent.avatar,false)
            holder.setText(R.id.tv_item_ta_home_page_meet_content_title, parent.nickname)
            holder.setText(
                R.id.tv_item_ta_home_page_meet_content_content,
                if (parent.detail?.isNotEmpty() == true) Html.fromHtml(parent.detail) else parent.detail
            )
        }
    }
}
