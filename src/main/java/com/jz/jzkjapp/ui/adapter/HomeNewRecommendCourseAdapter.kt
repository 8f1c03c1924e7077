/*
 * Binds each recommended course as a circular thumbnail loaded from thumb and its name as the
 * title, with no click handling set in this adapter.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeNewRecommendBean
import com.melrenia.des.extension.loadCircle

class HomeNewRecommendCourseAdapter(data: MutableList<HomeNewRecommendBean.RecommendcourseBean.ListBeanX>) :
    BaseQuickAdapter<HomeNewRecommendBean.RecommendcourseBean.ListBeanX, BaseViewHolder>(R.layout.item_home_new_recommend_course, data) {
    /**
     * Only the image and the title are written, so every other view in the row keeps what the
     * layout defines.
     */
    override fun convert(holder: BaseViewHolder, item: HomeNewRecommendBean.RecommendcourseBean.ListBeanX) {
        holder.getView<ImageView>(R.id.iv_item_home_new_recommend_course).loadCircle(item.thumb)
        holder.setText(R.id.tv_item_home_new_recommend_course_title, item.name)
    }

}
