/*
 * Binds one live-program row: title, description, teacher line, cover, a status label and an
 * action button. live_status is compared as a string, so only "0", "1" and "2" show the label and
 * any other value hides it. The button text depends on the same status plus is_appointment. A tap
 * on the button is passed on as an item-child click with the holder's position, and
 * LiveProgramListAdapter handles it.
 */
package com.jz.jzkjapp.ui.live.topic.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveProgramListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class LiveProgramChildListAdapter(data: MutableList<LiveProgramListBean.ListBean> = mutableListOf()) :
    JzQuickAdapter<LiveProgramListBean.ListBean, BaseViewHolder>(R.layout.child_live_program, data) {
    override fun convert(holder: BaseViewHolder, item: LiveProgramListBean.ListBean) {
        // 标题
        holder.setText(R.id.tv_child_live_program_title, item.name ?: "")
        // 描述
        holder.setText(R.id.tv_child_live_program_desc, item.desc ?: "")
        // 老师
        holder.setText(R.id.tv_child_live_program_teacher, "主讲老师：${item.teacher_name ?: ""}")
        // 日期时间
        holder.getView<TextView>(R.id.tv_child_live_program_date).let { tv ->
            when (item.live_status) {
                "0" -> { // 未开始
                    // An upcoming row shows start_time followed by the live suffix, and a null
                    // start_time leaves only the space and suffix.
                    tv.text = "${item.start_time ?: ""} 直播"
                    // Every branch sets visibility because holders are recycled, so a row reused
                    // after a hidden status must be made visible again.
                    tv.viewVisible()
                }

                "1" -> { // 直播中
                    tv.text = "直播中"
                    tv.viewVisible()
                }

                "2" -> { // 回放
                    tv.text = "回放"
                    tv.viewVisible()
                }

                else -> { // 默认隐藏
                    // Unknown statuses hide the label rather than leaving stale text from a
                    // recycled row.
                    tv.viewGone()
                }
            }
        }
        // 封面
        holder.getViewOrNull<ImageView>(R.id.iv_child_live_program_cover)?.load(item.cover ?: "")
        // 按钮
        holder.getViewOrNull<ShapeTextView>(R.id.btn_child_live_program)?.let { btn ->
            btn.text = when (item.live_status) {
                "0" -> { // 未开始
                    // For status "0" the label changes from booking to watching once
                    // is_appointment is "1". The parent adapter sets that field locally after a
                    // booking and rebinds the row, so no refetch is needed.
                    if (item.is_appointment == "1") "观看" else "预约"
                }

                "1" -> { // 直播中
                    "观看"
                }

                "2" -> { // 回放
                    "回放"
                }

                else -> {
                    "观看"
                }
            }

            btn.onClick {
                // The position is read when the click happens, not when the row is bound, so it
                // follows later inserts or removals.
                setOnItemChildClick(btn, holder.adapterPosition)
            }
        }
    }
}
