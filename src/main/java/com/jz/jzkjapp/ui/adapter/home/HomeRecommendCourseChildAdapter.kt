/*
 * Binds one course card inside a recommended course section. The card shows the cover, name,
 * teacher, a price line, a VIP label and the action button text. Clicks on these cards are handled
 * by HomeRecommendCourseAdapter.
 */
package com.jz.jzkjapp.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.widget.view.BookImageView
import android.widget.TextView
import com.melrenia.des.extension.viewShow

/**
 * 精品课推荐套的adapter
 */
class HomeRecommendCourseChildAdapter @JvmOverloads constructor(data: MutableList<HomeRecommendInfoBean.RecommendCourse.ListBean> = mutableListOf()) : BaseQuickAdapter<HomeRecommendInfoBean.RecommendCourse.ListBean, BaseViewHolder>(R.layout.item_home_recommend_course, data) {

    override fun convert(holder: BaseViewHolder, item: HomeRecommendInfoBean.RecommendCourse.ListBean) {
        // A null cover is passed to loadNormal as an empty string.
        holder.getViewOrNull<BookImageView>(R.id.iv_item_home_recommend_course_cover)?.loadNormal(item.cover ?: "", 5)
        holder.setText(R.id.tv_item_home_recommend_course_title, item.name ?: "")
        holder.setText(R.id.tv_item_home_recommend_course_teacher, "${item.teacher_name ?: ""}")
        // For example, ext_desc "12讲" and price 99 give "12讲/¥99".
        holder.setText(R.id.tv_item_home_recommend_course_price, "${item.ext_desc}/¥${item.price}")
        // The label is visible when either VIP flag equals 1. When both flags are 1, the discount
        // text "VIP·特惠" wins. Otherwise the label is hidden and its text is emptied.
        holder.getViewOrNull<TextView>(R.id.tv_item_home_new_course_label)?.also { tvLabel ->
            tvLabel.viewShow(item.is_vip_discount == 1 || item.is_vip_free == 1)
            tvLabel.text = when {
                item.is_vip_discount == 1 -> "VIP·特惠"
                item.is_vip_free == 1 -> "VIP·免费"
                else -> ""
            }
        }
        // is_buy 1 shows "学习"; any other value shows "试听".
        holder.getViewOrNull<TextView>(R.id.btn_item_home_recommend_course)?.also { btnCourse ->
            btnCourse.text = if (item.is_buy == 1) "学习" else "试听"
        }
    }
}
