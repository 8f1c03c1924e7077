/*
 * Binds broadcast rows for a topic detail list: cover, title, a label and a styled status badge.
 * Here live_status is an integer. Status 0 shows the start time and a gradient preview badge, and
 * status 1 shows the view count with another gradient. Any other value shows the view count on a
 * white badge, with icon and text chosen by is_record. Each branch sets the badge background, icon
 * and text itself, because holders are recycled.
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.LiveTopicDetailBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.load

class LiveTopicDetailListAdapter(data: MutableList<LiveTopicDetailBean.Broadcast>) :
    JzQuickAdapter<LiveTopicDetailBean.Broadcast, BaseViewHolder>(
        R.layout.item_live_topic_detail_list,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: LiveTopicDetailBean.Broadcast) {
        // 封面
        holder.getViewOrNull<ImageView>(R.id.iv_item_live_topic_detail_list_cover)
            ?.load(item.cover ?: "", 5)
        // 标题
        holder.setText(R.id.tv_item_live_topic_detail_list_title, item.name ?: "")
        // 标签
        val tv = holder.getViewOrNull<TextView>(R.id.tv_item_live_topic_detail_list_label)
        // 状态
        val stv = holder.getViewOrNull<ShapeTextView>(R.id.stv_item_live_topic_detail_list_status)
        // Text colour is reset to white before the switch because the last branch turns it grey.
        // Without the reset, a recycled badge would keep grey text in status 0 or 1.
        stv?.setTextColor(ContextCompat.getColor(context, R.color.white))
        when (item.live_status) {
            0 -> {
                // 未开始
                tv?.text = item.start_time ?: ""
                // The gradient runs from the first colour on the left to the second on the right.
                stv?.setGradientBackground(
                    Color.parseColor("#0AE6CD"), Color.parseColor("#00CDDC"),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                stv?.setLeftDrawables(R.mipmap.icon_live_topic_detail_status0)
                stv?.text = "预告"
            }

            1 -> {
                // 直播中
                tv?.text = "${item.view_num.formatNum()}人次"
                // Live rows use the same left-to-right gradient shape with a different pair of
                // colours, so only the colours tell them apart from previews.
                stv?.setGradientBackground(
                    Color.parseColor("#FF813E"), Color.parseColor("#FF5233"),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                stv?.setLeftDrawables(R.mipmap.icon_live_topic_detail_status1)
                stv?.text =
                    "直播中"

            }

            else -> {
                // 回放和已结束
                tv?.text = "${item.view_num.formatNum()}人次"
                // Replay and ended rows use grey text on a white background instead of a gradient,
                // so they read as inactive.
                stv?.setTextColor(ContextCompat.getColor(context, R.color.color_5E6262))
                stv?.setBgColor(ContextCompat.getColor(context, R.color.white))
                // Only is_record equal to 1 gives the replay badge. Any other value, including 0,
                // gives the ended badge.
                if (item.is_record == 1) {
                    stv?.setLeftDrawables(R.mipmap.icon_live_topic_detail_status2)
                    stv?.text = "回放"

                } else {
                    stv?.setLeftDrawables(R.mipmap.icon_live_topic_detail_status3)
                    stv?.text = "已结束"

                }
            }
        }

    }

}
