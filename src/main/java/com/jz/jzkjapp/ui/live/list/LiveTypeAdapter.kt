/*
 * Binds one live-stream card in a list: title, description, thumbnail and the avatars of users who
 * booked it, plus status-dependent tips, counter, time text and action button. All of this happens
 * in convert, which the adapter base class calls for each row as it is shown or recycled. Rows are
 * reused, so every branch that changes the button background must be undone for rows that end up
 * in a different status.
 */
package com.jz.jzkjapp.ui.live.list

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveHeaderBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class LiveTypeAdapter(datas: MutableList<LiveHeaderBean.Live>) :
    JzQuickAdapter<LiveHeaderBean.Live, BaseViewHolder>(R.layout.item_live_type, datas) {

    override fun convert(holder: BaseViewHolder, item: LiveHeaderBean.Live) {
        holder.setText(R.id.tv_item_live_name, item.live_title)
        holder.setText(R.id.live_type_desc_tv, item.live_desc)
        holder.getView<ImageView>(R.id.iv_item_live_icon).load(item.thumb)
        val group: AvatarGroup = holder.getView(R.id.avatar_group)
        val list = item.appointment_user.map { it.avatarurl }
        group.setData(list)

        // live_status is a string code: "0" not started (booking), "1" live now, "2" ended with
        // replay. Any other value sets none of the status-dependent views.
        // Keep the layout's own button background so a recycled row can get it back.
        val operateTv = holder.getView<TextView>(R.id.operate_tv)
        // The tag is null only the first time this view instance is bound. Storing Unit when the
        // layout has no background still marks the value as captured, and the later as? Drawable
        // cast turns Unit back into a null background.
        if (operateTv.getTag(R.id.operate_tv) == null) {
            operateTv.setTag(R.id.operate_tv, operateTv.background ?: Unit)
        }
        when (item.live_status) {
            "0" -> {
                //预约 未开始
                holder.getView<View>(R.id.left_top_live_tips_fl).viewGone()
                // Needed because a recycled row that last showed status "1" or "2" still carries
                // the gradient set below.
                operateTv.background = operateTv.getTag(R.id.operate_tv) as? Drawable
                // The counter shows booking count for upcoming streams but play count for live and
                // replay rows.
                holder.setText(R.id.people_tv, "${item.appointment_count}人已预约")
                holder.setText(R.id.start_time_tv, item.start_time_text)
                // is_appointment "1" means the user has already booked. The fragment flips it from
                // "0" to "1" after a successful booking and rebinds the row, which switches the
                // label from the reminder text to the enter text.
                if (item.is_appointment == "1") {
                    holder.setText(R.id.operate_tv, context.getString(R.string.live_enter))
                } else {
                    holder.setText(R.id.operate_tv, "提醒")
                }
            }

            "1" -> {
                //直播中
                holder.getView<View>(R.id.left_top_live_tips_fl).viewVisible()
                holder.setText(R.id.people_tv, "${item.play_count}人在学习")
                // Cleared explicitly so a recycled row does not keep a start time or duration from
                // a previous status.
                holder.setText(R.id.start_time_tv, "")
                holder.setText(R.id.operate_tv, context.getString(R.string.live_enter))
                holder.getView<TextView>(R.id.operate_tv).background =
                    context.resources.getDrawable(R.drawable.gradient_2ddcdc_0bcece_180_25r)
            }
            "2" -> {
                //结束 回放
                holder.getView<View>(R.id.left_top_live_tips_fl).viewGone()
                holder.setText(R.id.people_tv, "${item.play_count}人已看过")
                holder.setText(R.id.start_time_tv, item.live_duration)
                holder.setText(R.id.operate_tv, "回放")
                holder.getView<TextView>(R.id.operate_tv).background =
                    context.resources.getDrawable(R.drawable.gradient_2ddcdc_0bcece_180_25r)
            }
        }
    }
}
