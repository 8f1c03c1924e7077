/*
 * Lists the notes under a recommended book, with a trailing "more" row as a second view type. Only
 * TYPE_NOTE rows whose item.note.item is not null are bound; other rows keep their layout as
 * inflated. setEntranceType stores the entrance without refreshing, and the entrance decides
 * whether a liked note's count turns teal, so it should be set before binding.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CheckInCenterRecommendBookNoteBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.jz.jzkjapp.widget.view.publish.PublishImageListView
import com.melrenia.des.extension.formatTwoNum

/**
 * 打卡中心推荐书下的笔记列表：每条笔记显示头像、昵称、时间、内容、图片、点赞和评论数（点赞、评论、头像的点击
 * 由页面经 addChildClickViewIds 监听），末尾可有一行“查看更多”（TYPE_MORE）。
 * 入口类型（0 打卡中心，1 会员陪读）决定点赞按钮的文字：陪读入口点赞要先进帖子。
 */
class CheckInCenterNoteAdapter :
    JzMultiItemQuickAdapter<CheckInCenterRecommendBookNoteBean, BaseViewHolder>() {

    private var entranceType = 0

    init {
        addItemType(CheckInCenterRecommendBookNoteBean.TYPE_NOTE, R.layout.item_check_in_center_note)
        addItemType(CheckInCenterRecommendBookNoteBean.TYPE_MORE, R.layout.item_check_in_center_note_more)
    }

    /** 0 打卡中心，1 会员陪读 */
    fun setEntranceType(type: Int) {
        entranceType = type
    }

    override fun convert(holder: BaseViewHolder, item: CheckInCenterRecommendBookNoteBean) {
        if (holder.itemViewType != CheckInCenterRecommendBookNoteBean.TYPE_NOTE) return
        // Rows whose note or inner item is null return here without binding anything.
        val note = item.note?.item ?: return
        holder.getView<VipAvatarView>(R.id.iv_item_check_in_center_note_avatar)
            .setVipUserAvatar(note.avatar, note.is_vip)
        holder.setText(R.id.tv_item_check_in_center_note_name, note.nickname)
        holder.setText(R.id.tv_item_check_in_center_note_date, note.create_time)
        holder.setText(R.id.tv_item_check_in_center_note_content, note.detail)
        holder.getView<PublishImageListView>(R.id.rlv_item_check_in_center_note_image).run {
            // The image list is cleared before new images are added, so a reused holder drops the
            // previous note's images; update then redraws the list.
            clean()
            addItems(note.image_list)
            update()
        }
        val liked = note.is_like == "1"
        holder.getView<TextView>(R.id.tv_item_check_in_center_note_like).run {
            // A positive like_num is shown through formatTwoNum(true); zero or less shows the
            // label 点赞 instead.
            text = if (note.like_num > 0) note.like_num.toString().formatTwoNum(true) else "点赞"
            // The count is teal only when the note is liked and the entrance is 0. From entrance
            // 1, even a liked note stays grey.
            setTextColor(ContextCompat.getColor(context, if (liked && entranceType == 0) R.color.color_00C8C8 else R.color.color_999999))
        }
        // The same rule applies to comments: a positive comment_num shows the formatted count, and
        // otherwise the label 评论.
        holder.setText(
            R.id.tv_item_check_in_center_note_comment,
            if (note.comment_num > 0) note.comment_num.toString().formatTwoNum(true) else "评论"
        )
    }
}
