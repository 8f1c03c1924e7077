/*
 * Binds one note row in a member accompany list from the nested item of a recommendation entry.
 * Each bind resets every view it touches, because holders are recycled and would otherwise keep
 * the previous row's avatar, images or counts. Avatar taps go back to the adapter's item-child
 * click handling with the holder's current position, and the medal icon is drawn in colour or grey
 * depending on whether it was received.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.jz.jzkjapp.widget.view.publish.PublishImageListView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick

class VipAccompanyNoteListAdapter(data: MutableList<CommunityHandpickRecommendBean.DataList> = mutableListOf()) :
    JzQuickAdapter<CommunityHandpickRecommendBean.DataList, BaseViewHolder>(R.layout.item_vip_accompany_note_list, data) {
    override fun convert(holder: BaseViewHolder, item: CommunityHandpickRecommendBean.DataList) {
        // A row whose item is null has its texts cleared and its avatar, images and medal hidden.
        val dynamicBean = item.item
        // Visibility is set before the null check, so a recycled holder that last showed a null
        // row gets these views back when it binds real data.
        listOf(
            R.id.iv_item_vip_accompany_note_avatar,
            R.id.rlv_item_vip_accompany_note_image,
            R.id.iv_item_vip_accompany_note_list_label
        ).forEach { holder.getViewOrNull<View>(it)?.visibility = if (dynamicBean == null) View.GONE else View.VISIBLE }
        if (dynamicBean == null) {
            listOf(
                R.id.tv_item_vip_accompany_note_name,
                R.id.tv_item_vip_accompany_note_duration,
                R.id.tv_item_vip_accompany_note_date,
                R.id.tv_item_vip_accompany_note_content,
                R.id.tv_item_vip_accompany_note_like,
                R.id.tv_item_vip_accompany_note_comment
            ).forEach { holder.setText(it, "") }
            return
        }
        holder.getViewOrNull<VipAvatarView>(R.id.iv_item_vip_accompany_note_avatar)?.also { imageView ->
            imageView.setVipUserAvatar(dynamicBean.avatar.orEmpty(), dynamicBean.is_vip)
            imageView.onClick {
                // layoutPosition is read at tap time, so the position stays correct if rows shift
                // after binding.
                setOnItemChildClick(imageView, holder.layoutPosition)
            }
        }
        holder.setText(R.id.tv_item_vip_accompany_note_name, dynamicBean.nickname.orEmpty())
        holder.setText(R.id.tv_item_vip_accompany_note_duration, dynamicBean.remark.orEmpty())
        holder.setText(R.id.tv_item_vip_accompany_note_date, dynamicBean.create_time.orEmpty())
        holder.setText(R.id.tv_item_vip_accompany_note_content, dynamicBean.detail.orEmpty())
        holder.getViewOrNull<PublishImageListView>(R.id.rlv_item_vip_accompany_note_image)?.also { rlvImage ->
            rlvImage.clean()
            rlvImage.addItems(dynamicBean.image_list)
            rlvImage.update()
        }
        holder.getViewOrNull<ImageView>(R.id.iv_item_vip_accompany_note_list_label)?.also { ivLabel ->
            val greyMatrix = ColorMatrix()
            // Saturation 1 keeps the medal's normal colours when is_receive is 1; any other value
            // gives saturation 0, which draws the icon in greyscale.
            greyMatrix.setSaturation(
                if (dynamicBean.is_receive == 1
                ) 1f else 0f
            )
            ivLabel.colorFilter = ColorMatrixColorFilter(greyMatrix)
            ivLabel.loadNormalNoDef(dynamicBean.medal?.icon.orEmpty())
        }
        // A positive count is shown as formatted text, for example like_num 5 goes through
        // formatTwoNum. Zero or a negative count shows the fixed label instead of a number, and
        // the comment count below follows the same rule.
        holder.setText(
            R.id.tv_item_vip_accompany_note_like,
            if (dynamicBean.like_num > 0) dynamicBean.like_num.toString().formatTwoNum(true) else "点赞"
        )
        holder.setText(
            R.id.tv_item_vip_accompany_note_comment,
            if (dynamicBean.comment_num > 0) dynamicBean.comment_num.toString().formatTwoNum(true) else "评论"
        )
    }
}
