/*
 * Fills one row of the childitem_home_course_topic layout from a HomeCommonCourseBean.
 * BaseQuickAdapter calls convert for each row it binds, and convert sets the cover, title, price
 * and listen count and toggles two badges.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeCommonCourseBean
import com.melrenia.des.extension.loadNoCorpNoDef

class HomeCourseTopicChildAdapter(data: MutableList<HomeCommonCourseBean>): BaseQuickAdapter<HomeCommonCourseBean, BaseViewHolder>(
    R.layout.childitem_home_course_topic, data) {

    override fun convert(holder: BaseViewHolder, item: HomeCommonCourseBean) {
        holder.getView<ImageView>(R.id.iv_item_home_course_topic_image).loadNoCorpNoDef(item.cover)
        holder.setText(R.id.tv_item_home_course_topic_title,item.name)
        // The price is placed after the ¥ sign exactly as it is, with no formatting.
        holder.setText(R.id.tv_item_home_course_topic_price,"¥${item.price}")
        // A read_count of 120 shows as 120人听过.
        holder.setText(R.id.tv_item_home_course_topic_person_number,"${item.read_count}人听过")
        // The badge is hidden only when is_new is exactly 0, so any other value, such as 2, shows
        // it; is_buy on the next line follows the same rule.
        holder.setGone(R.id.iv_item_home_course_topic_new,item.is_new==0)
        holder.setGone(R.id.iv_item_home_course_topic_purchased,item.is_buy==0)
    }

}
