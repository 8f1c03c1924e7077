/*
 * Binds the recommended camp course cards. Each card shows a thumbnail, the name, a description, a
 * line joining the term and the camp time, a price and a button whose text depends on whether the
 * course is bought.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.load

/**
 * 首页推荐营课程
 */
class HomeRecommendCoursesAdapter @JvmOverloads constructor(data: MutableList<HomeRecommendInfoBean.RecommendCampListBean> = mutableListOf()) : BaseQuickAdapter<HomeRecommendInfoBean.RecommendCampListBean, BaseViewHolder>(R.layout.item_home_recommend_courses, data) {
    override fun convert(holder: BaseViewHolder, item: HomeRecommendInfoBean.RecommendCampListBean) {
        // A null thumb is passed to load as an empty string.
        holder.getViewOrNull<ImageView>(R.id.iv_item_home_recommend_courses)?.load(item.thumb ?: "")
        holder.setText(R.id.tv_item_home_recommend_courses_title, item.name ?: "")
        holder.setText(R.id.tv_item_home_recommend_courses_des, item.desc ?: "")
        // For example, term 3 and camp_time "21天" give "3 | 21天".
        holder.setText(R.id.tv_item_home_recommend_courses_date, "${item.term} | ${item.camp_time}")
        // For example, price 199 gives "¥ 199".
        holder.setText(R.id.tv_item_home_recommend_courses_price, "¥ ${item.price}")
        // is_buy 1 shows "去学习"; any other value shows "立即报名".
        holder.getViewOrNull<ShapeTextView>(R.id.btn_item_home_recommend_courses)?.also { btnCourse ->
            btnCourse.text = if (item.is_buy == 1) "去学习" else "立即报名"
        }
    }
}
