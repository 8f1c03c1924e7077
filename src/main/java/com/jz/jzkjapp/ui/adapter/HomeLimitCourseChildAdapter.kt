/*
 * Binds one course card in the limit-course strip: cover, title, read count, the new and purchased
 * badges, and a price area. Discount pricing applies only to product type 4 with a discount above
 * zero. Every other case shows the plain price, or the free label when price is the string "0".
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.HomeCommonCourseBean
import com.melrenia.des.extension.loadNoCorp

/**
 * @Description 限时秒杀 课程 适配器
 *
 */
class HomeLimitCourseChildAdapter(list: MutableList<HomeCommonCourseBean>) :
    BaseQuickAdapter<HomeCommonCourseBean, BaseViewHolder>(R.layout.childitem_home_limit_course, list) {

    override fun convert(holder: BaseViewHolder, item: HomeCommonCourseBean) {
        holder.getView<ImageView>(R.id.iv_child_home_course_image).loadNoCorp(item.cover)
        holder.setText(R.id.tv_child_home_course_title, item.name)
        holder.setText(R.id.tv_child_home_course_person_number, "${item.read_count}人听过")
        holder.setGone(R.id.iv_child_home_course_new, item.is_new == 0)
        holder.setGone(R.id.iv_child_home_course_purchased, item.is_buy == 0)

        //vip价格 显示
        holder.setGone(
            R.id.group_child_home_course_vip_price,
            if (item.product_type == 4) {
                // The group is shown only for type 4 with a positive discount. For example, type 4
                // with discount 8.5 shows it, while a null or 0.0 discount, or any other type,
                // hides it.
                item.discount?.let {
                    !(it > 0.0)
                } ?: true
            } else {
                true
            }
        )
        // 双11icon显示
        holder.setGone(
            R.id.iv_child_home_course_eleven,
            !(item.product_type == 4 && item.is_buy == 0 && LocalBeanInfo.isShowNewYearActivity && item.join_eleven == 1)
        )
        // Uses the same test as the VIP group, so the discount texts are set exactly when that
        // group is visible. price is compared as text, so only the exact string "0" counts as
        // free.
        if (item.product_type == 4 && item.discount?.let { it > 0.0 } == true) {
            holder.setText(R.id.tv_child_home_course_original_price, "市场价：¥${item.price}")
            holder.setText(R.id.tv_child_home_course_price, "¥${item.discount_price ?: ""}")
            holder.setText(R.id.tv_child_home_course_vip_sale, "VIP${item.discount ?: ""}折")
        } else {
            if (item.price == "0") {
                holder.setText(R.id.tv_child_home_course_price, "免费")
            } else {
                holder.setText(R.id.tv_child_home_course_price, "¥${item.price}")
            }
        }


    }

}
