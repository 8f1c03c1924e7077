/*
 * Binds each video item to a row with its cover, name, view-count text, a tag chosen by the item's
 * own type and a time field chosen by the adapter's type. The playing indicator appears only when
 * showTitle is false and the item's isCheck flag is set. The fragment sets showTitle and type
 * once, then toggles isCheck and notifies the adapter.
 */
package com.jz.jzkjapp.ui.topic.video.more.videolist

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VideoListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class VideoListAdapter(data: MutableList<VideoListBean.VideoBean>) :
    JzQuickAdapter<VideoListBean.VideoBean, BaseViewHolder>(R.layout.item_topic_more_video, data) {

    /**
     * When true, the playing indicator is hidden on every row, whatever isCheck says.
     */
    var showTitle = true

    /**
     * 1 binds term_text and 2 binds video_time into the time field. Any other value leaves the
     * field as a recycled row last set it.
     */
    var type = 1

    override fun convert(holder: BaseViewHolder, item: VideoListBean.VideoBean) {
        holder.getView<ImageView>(R.id.topic_more_video_iv).load(item.cover)
        holder.setText(R.id.tv_topic_more_video_name, item.name)
        holder.setText(R.id.tv_topic_more_video_dec, "${item.read_count_text}人已看")
        // Reset to visible first because rows are recycled: the else branch below may have hidden
        // this tag for an earlier item.
        holder.getView<View>(R.id.tag_tv).viewVisible()


        when (item.type) {
            1 -> holder.setText(R.id.tag_tv, "正片")
            2 -> holder.setText(R.id.tag_tv, "预告")
            else -> holder.getView<View>(R.id.tag_tv).viewGone()
        }


        when (type) {
            1 -> holder.setText(R.id.video_time_tv, item.term_text)
            2 -> holder.setText(R.id.video_time_tv, item.video_time)

        }


        if (showTitle) {
            holder.getView<View>(R.id.video_playing_group).viewGone()
        } else {
            if (item.isCheck) {
                holder.getView<View>(R.id.video_playing_group).viewVisible()
                holder.getView<ImageView>(R.id.video_playing_iv).loadDrawableRes(R.drawable.video_playing)
            } else {
                holder.getView<View>(R.id.video_playing_group).viewGone()
            }
        }
    }
}
