/*
 * Binds one recently added course row with its cover, name, teacher, a price line and an optional
 * VIP label.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewShow

class HomeNewCourseAdapter(data:MutableList<NewHomeIndexBean.RecentlyCourse.ListBean> = mutableListOf())
    : BaseQuickAdapter<NewHomeIndexBean.RecentlyCourse.ListBean,BaseViewHolder>(R.layout.item_home_new_course,data)  {

    override fun convert(holder: BaseViewHolder, item: NewHomeIndexBean.RecentlyCourse.ListBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_item_home_new_course_cover)?.load(item.cover ?: "")
        holder.setText(R.id.tv_item_home_new_course_title, item.name ?: "")
        holder.setText(R.id.tv_item_home_new_course_teacher, item.teacher_name ?: "")
        // Joins ext_desc and price with a slash and a yen sign. For example, ext_desc "20节" and
        // price 99 give 20节/¥99.
        holder.setText(R.id.tv_item_home_new_course_price, "${item.ext_desc}/¥${item.price}")
        holder.getViewOrNull<TextView>(R.id.tv_item_home_new_course_label)?.run {
            viewShow(item.is_vip_discount()==1 || item.is_vip_free()==1)
            // A discount takes priority over free: when both flags are 1, the label reads VIP·特惠.
            // When neither flag is 1, the view is hidden and its text is set to empty.
            text = if (item.is_vip_discount()==1) "VIP·特惠" else if (item.is_vip_free()==1) "VIP·免费" else ""
        }
    }

}
