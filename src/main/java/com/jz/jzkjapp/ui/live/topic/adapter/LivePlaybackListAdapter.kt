/*
 * Binds a replay list item: cover, title, teacher, formatted view count and duration. Null text
 * fields are shown as empty strings.
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LivePlaybackListBean
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.load

class LivePlaybackListAdapter @JvmOverloads constructor(
    data: MutableList<LivePlaybackListBean.ListBean> = ArrayList()
) : BaseQuickAdapter<LivePlaybackListBean.ListBean, BaseViewHolder>(R.layout.item_live_playback_list, data) {

    override fun convert(holder: BaseViewHolder, item: LivePlaybackListBean.ListBean) {

        // The cover loads only if the layout has this ImageView; a null cover loads an empty path.
        holder.getViewOrNull<ImageView>(R.id.iv_item_live_playback_list_cover)?.let {
            it.load(item.cover ?: "")
        }

        // 设置标题
        holder.setText(R.id.tv_item_live_playback_list_title, item.name ?: "")
        //设置老师名字
        holder.setText(R.id.tv_item_live_playback_list_teacher, item.teacher_name ?: "")
        //设置观看人数
        holder.setText(R.id.tv_item_live_playback_list_count,"${item.view_num.formatNum()}观看")
        //设置时长
        holder.setText(R.id.tv_item_live_playback_list_time,item.media_duration ?: "")
    }
}
