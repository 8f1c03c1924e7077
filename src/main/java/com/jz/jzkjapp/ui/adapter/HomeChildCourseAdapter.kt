/*
 * Binds each light-course entry to a card showing its cover, title, a "teacher | description"
 * line, learner count and price, and turns the new, purchased and event badges on or off from the
 * item's flags.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.HomeCommonCourseBean
import com.melrenia.des.extension.load

/**
 * 首页 - 轻课 - 适配器
 */
class HomeChildCourseAdapter(data: MutableList<HomeCommonCourseBean>): BaseQuickAdapter<HomeCommonCourseBean, BaseViewHolder>(R.layout.childitem_home_course, data) {
    override fun convert(holder: BaseViewHolder, item: HomeCommonCourseBean) {
        holder.getView<ImageView>(R.id.iv_item_home_course_image).load(item.thumb, 3)
        holder.setText(R.id.tv_item_home_course_title, item.name)
        holder.setText(R.id.tv_item_home_course_description, "${item.teacher_name} | ${item.teacher_desc}")
        holder.setText(R.id.tv_item_home_course_person_number, "${item.read_count}人在上课")
        // Only a non-null discount above 0.0 shows the original price and the VIP rate. For
        // example, price 99, discount 8.5 and discount_price 84 give "市场价：¥99", "VIP8.5折" and
        // "¥84", while a null discount shows just "¥99".
        holder.setGone(R.id.tv_item_home_course_original_price, item.discount == null || item.discount <= 0.0)
        holder.setGone(R.id.tv_item_home_course_vip_sale, item.discount == null || item.discount <= 0.0)
        if (item.discount != null && item.discount!! > 0.0) {
            holder.setText(R.id.tv_item_home_course_original_price, "市场价：¥${item.price}")
            holder.setText(R.id.tv_item_home_course_vip_sale, "VIP${item.discount}折")
            holder.setText(R.id.tv_item_home_course_price, "¥${item.discount_price}")
        } else {
            holder.setText(R.id.tv_item_home_course_price, "¥${item.price}")
        }
        holder.setGone(R.id.iv_item_home_course_new, item.is_new == 0)
        holder.setGone(R.id.iv_item_home_course_purchased, item.is_buy == 0)
        // The badge shows only when all four conditions hold: product_type is 4, the item is not
        // bought, the locally stored new-year flag is on, and join_eleven equals 1.
        holder.setGone(R.id.iv_item_home_course_eleven, !(item.product_type == 4 && item.is_buy == 0 && LocalBeanInfo.getIsShowNewYearActivity() && item.join_eleven == 1))
    }
}
