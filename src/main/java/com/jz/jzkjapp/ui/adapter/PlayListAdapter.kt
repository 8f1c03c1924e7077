/*
 * Shows an audio play list in which each row is either locked or listenable. One listenable row,
 * chosen through setCheckItemId, is marked as playing with a highlight color and a playing icon.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AudioInfoBean
import com.melrenia.des.extension.loadDrawableRes

/**
 * 播放列表适配器
 */
class PlayListAdapter(
    data: MutableList<AudioInfoBean>
) : BaseQuickAdapter<AudioInfoBean, BaseViewHolder>(R.layout.item_play_list, data) {
    /**
     * -1 marks no row as playing, as long as no item has id -1.
     */
    private var checkItemId = -1

    override fun convert(holder: BaseViewHolder, item: AudioInfoBean) {
        holder.setGone(R.id.iv_item_play_list_lock, item.can_listen==1)

        // The play icon is shown only for the listenable row that is currently playing.
        holder.setGone(R.id.iv_item_play_list_play, item.can_listen != 1 || checkItemId != item.id)

        // The playing row and locked rows are disabled, so only the other listenable rows stay
        // enabled.
        holder.setEnabled(R.id.layout_item_play_list, item.can_listen==1 && checkItemId != item.id)

        holder.getView<TextView>(R.id.tv_item_play_list_name).apply {
            this.text = item.name
            if (item.can_listen==1) {
                this.setTextColor(ContextCompat.getColor(this@PlayListAdapter.context, R.color.color_243030))
                // Overrides the normal color just set, and loads the playing drawable into the
                // icon that only this row shows.
                if (checkItemId == item.id) {
                    this.setTextColor(ContextCompat.getColor(this@PlayListAdapter.context, R.color.color_00C8C8))
                    holder.getView<ImageView>(R.id.iv_item_play_list_play).loadDrawableRes(R.drawable.icon_catalog_playing)
                }
            } else {
                this.setTextColor(ContextCompat.getColor(this@PlayListAdapter.context, R.color.color_8A8E8E))
            }
        }
    }

    /**
     * Only stores the id; the rows change once the caller refreshes the adapter.
     */
    fun setCheckItemId(id: Int) {
        checkItemId = id
    }
}
