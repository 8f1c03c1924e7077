/*
 * Binds one row of a reward task list with the task name, a description, an action button, an
 * award count, an icon and a divider. Tasks of type "29" get a fixed multi-line description with
 * styled amounts in place of `task_detail`, and their award count views hide. The button's enabled
 * state and its shadow overlay follow `task_status`, and types "5" and "13" use a different rule
 * from every other type.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setSpanBold
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.model.PeasAssignmentListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewShowOrInvisible

class PeasAssignmentAdapter(data: MutableList<PeasAssignmentListBean.ListBean>) : JzQuickAdapter<PeasAssignmentListBean.ListBean, BaseViewHolder>(R.layout.item_peas_assignment, data) {
    /** 是否是会员 */
    var isVip = false

    override fun convert(holder: BaseViewHolder, item: PeasAssignmentListBean.ListBean) {
        holder.setText(R.id.tv_item_peas_assignment_title, item.name)
        val description = holder.getView<TextView>(R.id.tv_item_peas_assignment_description)
        // `task_type` and `task_status` are compared as strings, so a numeric-looking value must
        // match the text exactly.
        if (item.task_type != "29") {
            description.text = item.task_detail
        } else {
            description.text = "每连续学习3天获+1知豆\n开启学习计划获+2知豆\n周期评分S获+50知豆\n周期评分A获+30知豆"
            // Each span call targets the quoted substring inside the text just set. The four
            // amounts are sized to 15dp first, then colored, then bolded.
            description.setSpanSize(
                    "+1",
                    15f.dpToPx()
            )
            description.setSpanSize(
                    "+2",
                    15f.dpToPx()
            )

            description.setSpanSize(
                    "+50",
                    15f.dpToPx()
            )

            description.setSpanSize(
                    "+30",
                    15f.dpToPx()
            )

            // The color calls cover the amount plus its unit, while the size calls above cover
            // only the amount.
            description.setSpanColor(
                    "+1知豆",
                    R.color.color_FF5233
            )

            description.setSpanColor(
                    "+2知豆",
                    R.color.color_FF5233
            )
            description.setSpanColor(
                    "+50知豆",
                    R.color.color_FF5233
            )

            description.setSpanColor(
                    "+30知豆",
                    R.color.color_FF5233
            )
            description.setSpanBold(
                    "+1知豆"
            )
            description.setSpanBold(
                    "+2知豆"
            )
            description.setSpanBold(
                    "+50知豆"
            )
            description.setSpanBold(
                    "+30知豆"
            )
        }
        holder.setText(R.id.btn_item_peas_assignment, item.task_status_text)

        // Types "5" and "13" keep the button enabled for every status except "4", and the shadow
        // shows only at "4". All other types enable the button only at status "1" and show the
        // shadow otherwise, so the shadow is always the reverse of the enabled state.
        if (item.task_type == "5" || item.task_type == "13") {
            holder.setEnabled(R.id.btn_item_peas_assignment, item.task_status != "4")
            holder.getView<View>(R.id.btn_item_peas_assignment_shadow).viewShow(item.task_status == "4")
        } else {
            holder.setEnabled(R.id.btn_item_peas_assignment, item.task_status == "1")
            holder.getView<View>(R.id.btn_item_peas_assignment_shadow).viewShow(item.task_status != "1")
        }
        // Type "29" hides the award count and its label because its description already lists the
        // amounts.
        holder.setGone(R.id.tv_item_peas_assignment_peas, item.task_type == "29")
        holder.setGone(R.id.tv_item_peas_assignment_peas_str, item.task_type == "29")
        // For example, an `award_num` of 10 shows "+10".
        holder.setText(R.id.tv_item_peas_assignment_peas, "+" + item.award_num)
        holder.getView<ImageView>(R.id.iv_item_peas_assignment).load(item.icon)
        // The divider gets `false` only on the last row. For example, with 3 items that is
        // `layoutPosition` 2.
        holder.getView<View>(R.id.v_item_peas_assignment_line).viewShowOrInvisible(holder.layoutPosition != data.size - 1)
    }
}
