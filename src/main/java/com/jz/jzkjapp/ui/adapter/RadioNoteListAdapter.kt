/*
 * Binds radio note items to rows with an avatar, name, text, linked program, and like and comment
 * controls. Each clickable view forwards its tap to setOnItemChildClick with the holder's
 * layoutPosition, so the adapter's child-click listener gets both the view and the row. Views are
 * fetched with getViewOrNull, so a view that the layout lacks is skipped instead of throwing.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.RadioNoteListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.onClick

class RadioNoteListAdapter(data: MutableList<RadioNoteListBean.ListBean> = mutableListOf()) :
    JzQuickAdapter<RadioNoteListBean.ListBean, BaseViewHolder>(
        R.layout.item_radio_home_note, data
    ) {

    override fun convert(holder: BaseViewHolder, item: RadioNoteListBean.ListBean) {

        holder.getViewOrNull<VipAvatarView>(R.id.iv_item_radio_home_note_avatar)?.also {
            // is_vip is an integer flag here, and only the value 1 shows the avatar as VIP.
            it.setVipUserAvatar(item.avatar.orEmpty(), item.is_vip == 1)
            it.startTAHomePageBgUserId(item.user_id, item.no_name)
            it.setOnClickListener {
                // layoutPosition is read when the tap happens, not at bind time, so the reported
                // row follows any later move of the item.
                setOnItemChildClick(it, holder.layoutPosition)
            }
        }

        holder.setText(R.id.tv_item_radio_home_note_name, item.nickname.orEmpty())

        holder.setText(R.id.tv_item_radio_home_note_content, item.detail.orEmpty())

        // The program name and its click handler are set when the item has a book and cleared otherwise.
        item.book?.let { book ->
            holder.getViewOrNull<TextView>(R.id.tv_item_radio_home_note_program_name)?.also {
                it.text = book.name.orEmpty()
                it.onClick { v ->
                    setOnItemChildClick(it, holder.layoutPosition)
                }
            }
        } ?: holder.getViewOrNull<TextView>(R.id.tv_item_radio_home_note_program_name)?.also {
            it.text = ""
            it.setOnClickListener(null)
        }

        holder.getViewOrNull<TextView>(R.id.tv_item_radio_home_note_like)?.also {
            // A count above zero is passed through formatTwoNum(true). Zero or a negative count
            // shows a fixed label instead of a number.
            it.text = if (item.like_num > 0) item.like_num.toString().formatTwoNum(true) else "点赞"
            // Only is_like == 1 selects the liked icon, so any other value shows the plain icon.
            it.setLeftDrawables(
                if (item.is_like == 1) R.mipmap.icon_vip_accompany_note_like_sel else R.mipmap.icon_vip_accompany_note_like
            )
            it.onClick { v ->
                setOnItemChildClick(it, holder.layoutPosition)
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_item_radio_home_note_comment)?.also {
            it.text = if (item.comment_num > 0) item.comment_num.toString().formatTwoNum(true) else "评论"
            it.onClick { v ->
                setOnItemChildClick(it, holder.layoutPosition)
            }
        }
    }
}
