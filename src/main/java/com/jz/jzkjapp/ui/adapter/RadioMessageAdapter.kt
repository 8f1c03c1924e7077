/*
 * Fills a note row from a NoteListBean: the author avatar with its VIP mark and profile link,
 * nickname, relative time, content text with a highlight flag, like count and state, comment
 * count, and an image strip. Each call rewrites every one of these views, so a recycled row
 * carries nothing over from its previous item.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.utils.TimeFormatUtil
import com.jz.jzkjapp.widget.view.NotePicListView
import com.jz.jzkjapp.widget.view.SiftTagTextView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil

import java.util.Date

class RadioMessageAdapter(data: MutableList<NoteListBean>) :
        BaseQuickAdapter<NoteListBean, BaseViewHolder>(R.layout.item_radio_message, data) {

    /**
     * Size of the VIP mark in pixels, converted once from 15 dp and reused for every row.
     */
    private val vipSize = DensityUtil.dp2px(15F)

    override fun convert(holder: BaseViewHolder, item: NoteListBean) {

        holder.getView<VipAvatarView>(R.id.iv_radio_message_logo).also {
            it.setVipUserAvatar(item.avatarurl, item.is_vip)
            it.setVipSymbolizeWidthAndHeight(vipSize, vipSize)
            it.startTAHomePageBgUserId(item.user_id.toString())
        }
        holder.setText(R.id.iv_radio_message_name, item.nickname)
        // A null timestamp falls back to the current time multiplied by 0.001 (for example, 5000
        // becomes 5). The value goes into Date unchanged, and TimeFormatUtil turns it into
        // interval text.
        holder.setText(R.id.iv_radio_message_time, TimeFormatUtil.getInterval(Date(item.timestamp
                ?: (System.currentTimeMillis() * 0.001).toLong())))
        holder.getView<SiftTagTextView>(R.id.iv_radio_message_content).setContent(item.detail, item.is_marrow == 1)
        holder.setText(R.id.cb_radio_message_like, item.likes.toString())
        holder.getView<CheckBox>(R.id.cb_radio_message_like).isChecked = item.is_like == 1
        holder.setText(R.id.tv_radio_message_comment, item.comments.toString())

        holder.getView<NotePicListView>(R.id.rv_radio_message_content_list).also {
            // The strip is cleared before adding, or images from the row's previous item would
            // remain. It is hidden when image_list is null or empty.
            it.clean()
            it.addAll(item.image_list)
            it.update()
            it.viewShow(item.image_list != null && item.image_list.isNotEmpty())
        }


    }

}
