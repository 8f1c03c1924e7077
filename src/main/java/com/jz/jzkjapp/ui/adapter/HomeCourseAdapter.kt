/*
 * Binds each HomeCommonCourseBean to an item_home_course row, filling the cover, title, price and
 * learner-count text and toggling several badges. Pricing splits on product_type 4. Those courses
 * may show a discounted price with a VIP badge and an in-class count, while other courses show 免费
 * or a ¥ price and a listened count.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.HomeCommonCourseBean
import com.melrenia.des.extension.loadNoCorp

class HomeCourseAdapter(data: MutableList<HomeCommonCourseBean>) : BaseQuickAdapter<HomeCommonCourseBean, BaseViewHolder>(
    R.layout.item_home_course, data
) {
    override fun convert(holder: BaseViewHolder, item: HomeCommonCourseBean) {
        holder.getView<ImageView>(R.id.iv_item_home_course_image).loadNoCorp(item.thumb_cover)
        holder.setText(R.id.tv_item_home_course_title, item.name)
        // The VIP group shows only for product_type 4 with a discount above zero; a null discount
        // counts as 0.0, so the group stays hidden.
        holder.setGone(R.id.group_item_home_course_vip, item.product_type != 4 || (item.discount ?: 0.0) <= 0)
        holder.setGone(R.id.iv_item_home_course_new, item.is_new == 0)
        holder.setGone(R.id.iv_item_home_course_purchased, item.is_buy == 0)
        if (item.product_type == 4) {   //会员课
            if (item.discount != null && item.discount!! > 0) { //会员课且有折扣
                holder.setText(R.id.tv_item_home_course_original_price, "原价：¥${item.price}")
                holder.setText(R.id.tv_item_home_course_price, "${'¥'}${item.discount_price ?: 0}")
                holder.setText(R.id.tv_item_home_course_vip_sale, "VIP${item.discount ?: 0}折")
            } else {    //会员课无折扣
                holder.setText(R.id.tv_item_home_course_price, "${'¥'}${item.price}")
            }
            holder.setText(R.id.tv_item_home_course_person_number, "${item.read_count}人在上课")
        } else {                        //非会员课
            // Only the exact string "0" counts as free, so a price such as "0.00" still shows as
            // ¥0.00.
            if (item.price == "0") {    //价格为0
                holder.setText(R.id.tv_item_home_course_price, "免费")
            } else {                    //价格不为0
                holder.setText(R.id.tv_item_home_course_price, "${'¥'}${item.price}")
            }
            holder.setText(R.id.tv_item_home_course_person_number, "${item.read_count}人听过")
        }
        // The eleven badge shows only when all four hold: product_type is 4, the course is not
        // bought, LocalBeanInfo.isShowNewYearActivity is true and join_eleven is 1.
        holder.setGone(R.id.iv_item_home_course_eleven,!(item.product_type == 4 && item.is_buy == 0 && LocalBeanInfo.isShowNewYearActivity && item.join_eleven == 1))
    }
}
