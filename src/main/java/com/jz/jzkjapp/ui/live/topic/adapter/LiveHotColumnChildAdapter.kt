/*
 * Binds one broadcast row: cover, title, teacher, then a description, label and button text chosen
 * by live_status. Status 1 is live, 0 is not started, and any other value is treated as a replay.
 * Button taps are forwarded as item-child clicks, so the parent adapter decides whether to book or
 * enter. The label animation runs only for live rows and is cancelled when the row leaves the
 * window.
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveTopicIndexBean
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.MusicPlayAnimView
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class LiveHotColumnChildAdapter @JvmOverloads constructor(
    data: MutableList<LiveTopicIndexBean.Broadcast> = ArrayList()
) : BaseQuickAdapter<LiveTopicIndexBean.Broadcast, BaseViewHolder>(R.layout.child_live_hot_column_list, data) {


    override fun convert(holder: BaseViewHolder, item: LiveTopicIndexBean.Broadcast) {
        // 设置封面
        val coverView = holder.getViewOrNull<BookImageView>(R.id.iv_child_live_hot_column_list_cover)
        if (coverView != null) {
            coverView.loadNormal(item.cover ?: "", 6)
        }

        // 设置标题
        holder.setText(R.id.tv_child_live_hot_column_list_title, item.name ?: "")
        // 主讲人
        holder.setText(R.id.tv_child_live_hot_column_list_teacher,"${item.teacher_name ?: ""} 主讲")

        val tvDesc = holder.getViewOrNull<TextView>(R.id.tv_child_live_hot_column_list_desc)
        val tvButton = holder.getViewOrNull<ShapeTextView>(R.id.btn_child_live_hot_column_list)
        val llLabel = holder.getViewOrNull<ShapeLinearLayout>(R.id.sll_child_live_hot_column_list_label)
        val anim = holder.getViewOrNull<MusicPlayAnimView>(R.id.anim_child_live_hot_column_list_label)
        val tvLabel = holder.getViewOrNull<TextView>(R.id.tv_child_live_hot_column_list_label)

        anim?.setColor(R.color.white)
        // Shows the animation only for live rows; for other statuses it is hidden but not
        // cancelled here.
        anim?.viewShow(item.live_status == 1)

        when (item.live_status) {
            1 -> {
                //直播中
                tvDesc?.text = ""
                // Started on each live bind; onViewDetachedFromWindow stops it.
                anim?.startAnim()
                tvLabel?.text = "直播中"
                // Only the live label gets a gradient; the other states set a plain background
                // colour.
                llLabel?.setGradientBackground(
                    ContextCompat.getColor(context, R.color.color_0AE6CD),
                    ContextCompat.getColor(context, R.color.color_00CDDC),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                tvButton?.text = "进入"
            }

            0 -> {
                //未开始
                tvDesc?.text = item.start_time ?: ""
                tvLabel?.text = "未开始"
                llLabel?.setBgColor(ContextCompat.getColor(context, R.color.black_60a))
                // Reflects is_appointment, which the parent sets to 1 after a booking before
                // rebinding the row.
                tvButton?.text = if (item.is_appointment == 1) "进入" else "预约"
            }

            else -> {
                //回放
                tvDesc?.text = "${item.view_num.formatNum()}人观看"
                tvLabel?.text = "回放"
                llLabel?.setBgColor(ContextCompat.getColor(context, R.color.color_FFA733))
                tvButton?.text = "回放"
            }
        }


        // 设置按钮
        tvButton?.onClick {
            // Goes through BaseQuickAdapter's child-click path, so the listener registered in
            // LiveHotColumnAdapter receives the current position.
            setOnItemChildClick(it, holder.adapterPosition)
        }
    }

    /**
     * Cancels the animation of rows scrolled off screen, so it does not keep running while the row
     * is detached.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        //停止动画
        holder.getViewOrNull<MusicPlayAnimView>(R.id.anim_child_live_hot_column_list_label)?.cancelAnim()
    }
}
