/*
 * Binds one entry in a log of bean increases and decreases, with its description, formatted time
 * and signed amount. `is_increase()` decides the sign and the color of both the amount and its
 * unit label.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PeasLogListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.utils.DateUtil
import java.util.Date

class PeasDetailChildListAdapter(data: MutableList<PeasLogListBean.PeasList>) : JzQuickAdapter<PeasLogListBean.PeasList, BaseViewHolder>(R.layout.item_peas_detail_list_child, data) {
    override fun convert(holder: BaseViewHolder, item: PeasLogListBean.PeasList) {
        holder.setText(R.id.tv_item_peas_detail_list_child_title, item.desc)
        val date = Date()
        // `create_time` is taken as seconds and multiplied by 1000 to give the milliseconds that
        // `Date` expects. For example, 1000 becomes 1,000,000 ms.
        date.time = item.create_time * 1000
        holder.setText(R.id.tv_item_peas_detail_list_child_date, DateUtil.date2Str(date, DateUtil.FORMAT_YMDHM_CN3))
        val count = holder.getView<TextView>(R.id.tv_item_peas_detail_list_child_count)
        // Only a value of 1 counts as an increase and gets a plus sign in `color_FF5233`. Any
        // other value shows a minus sign in `color_999999`.
        if (item.is_increase() == 1) {
            count.text = "+" + item.amount
            count.setTextColor(ContextCompat.getColor(context, R.color.color_FF5233))
            // The unit label is colored to match the amount next to it.
            holder.setTextColor(R.id.tv_item_peas_detail_list_child_peas, context.resources.getColor(R.color.color_FF5233))
        } else {
            count.text = "-" + item.amount
            count.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            holder.setTextColor(R.id.tv_item_peas_detail_list_child_peas, context.resources.getColor(R.color.color_999999))
        }
    }
}
