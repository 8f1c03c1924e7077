/*
 * Each task row takes its title, description and "+N积分" reward label straight from the item, while
 * the action button's label and state both follow status. A non-empty btn_text from the server
 * replaces the default label. The button's enabled flag and its colour are set together, so a
 * disabled button is always the grey one.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyActivityTaskBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 书院活动打卡页的任务列表：任务名、说明、可得积分和按钮（status 0 去完成，1 领取积分，其余已完成）。
 * 按钮的点击由页面经 addChildClickViewIds 监听。
 */
class AcademyActivityTaskAdapter(data: List<AcademyActivityTaskBean.ListBean>) :
    JzQuickAdapter<AcademyActivityTaskBean.ListBean, BaseViewHolder>(
        R.layout.item_academy_activity_assignment, data
    ) {

    override fun convert(holder: BaseViewHolder, item: AcademyActivityTaskBean.ListBean) {
        holder.setText(R.id.tv_item_academy_activity_assignment_title, item.task_name)
        holder.setText(R.id.tv_item_academy_activity_assignment_desc, item.desc)
        holder.setText(R.id.tv_item_academy_activity_assignment_label, "+${item.point}积分")
        val btn = holder.getView<TextView>(R.id.tv_item_academy_activity_assignment_btn)
        // The status-based label is used only when btn_text is empty; for example, status 1 shows
        // 领取积分, and status 5 falls to 已完成.
        btn.text = item.btn_text.ifEmpty {
            when (item.status) {
                0 -> "去完成"
                1 -> "领取积分"
                else -> "已完成"
            }
        }
        // Only tasks still to start or to claim can be tapped.
        val active = item.status == 0 || item.status == 1
        // Any status other than 0 or 1 disables the button, so the row sends no click even if a
        // custom btn_text reads like an action.
        btn.isEnabled = active
        btn.setTextColor(ContextCompat.getColor(context, if (active) R.color.color_00C8C8 else R.color.color_B2B6B6))
    }
}
