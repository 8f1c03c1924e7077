/*
 * Renders weekly recommendation blocks for the course channel. Each row shows a title, an optional
 * lead cover and a nested horizontal RecyclerView of courses. A click on the cover or on any
 * nested item follows the same path: it sends a Sensors module-click event, records a recommend
 * mark through DataMarkManager, and then opens the common detail screen if the context is an
 * Activity. A fresh child adapter is built on every bind, so the nested list always matches the
 * bound item.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CourseTopicIndexBean
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class CourseRecommendCourseAdapter(data:MutableList<CourseTopicIndexBean.WeeklyRecommend> = mutableListOf())
    : BaseQuickAdapter<CourseTopicIndexBean.WeeklyRecommend,BaseViewHolder>(R.layout.layout_course_recommend_course,data)  {

    var mType = 1

    override fun convert(holder: BaseViewHolder, item: CourseTopicIndexBean.WeeklyRecommend) {
        holder.setText(R.id.tv_item_course_recommend_course_title, item.title ?: "")
        holder.getViewOrNull<ImageView>(R.id.iv_item_course_recommend_course_first_cover)?.run {
            load(item.banner_product?.cover ?: "", 8)
            // The cover is hidden when banner_product is null. The click listener is still
            // attached, but it reads banner_product again and does nothing when it is null.
            viewShow(item.banner_product != null)
            onClick {
                item.banner_product?.let{ data ->
                    SensorsAnalyticsEvent.homeModuleClickEvent("首页-精品课", "精品课推荐", "学习", data.product_type.toString(), data.module_name, data.product_id.toString(), data.name)
                    DataMarkManager.recommendMark(data.recommend_type, data.recommend_id, data.product_id.toString(), data.product_type.toString())
                    (this@CourseRecommendCourseAdapter.context as? Activity)?.let {
                        it.startCommonDetailAct(data.product_id, data.product_type, false, data.recommend_id, data.recommend_type)
                    }
                }
            }
        }
        holder.getViewOrNull<RecyclerView>(R.id.rlv_item_course_recommend_course)?.run {
            // toMutableList copies item.list, so changes made through the child adapter do not
            // touch the row's bean.
            val recommendCourseChildAdapter = HomeRecommendCourseChildAdapter(item.list.toMutableList())
            recommendCourseChildAdapter.setOnItemClickListener { _, _, position ->
                val data: HomeRecommendInfoBean.RecommendCourse.ListBean = recommendCourseChildAdapter.data[position]
                SensorsAnalyticsEvent.homeModuleClickEvent("首页-精品课", "精品课推荐", "学习", data.product_type.toString(), data.module_name, data.product_id.toString(), data.name)
                DataMarkManager.recommendMark(data.recommend_type, data.recommend_id, data.product_id.toString(), data.product_type.toString())
                // Only nested items set this detail-entry label before opening the detail screen.
                // A click on the cover leaves it unchanged.
                StatisticEventConstants.V3_5_0DetailEntry = "精品课频道页"
                (recommendCourseChildAdapter.context as? Activity)?.let {
                    it.startCommonDetailAct(data.product_id, data.product_type, false, data.recommend_id, data.recommend_type)
                }
            }
            adapter = recommendCourseChildAdapter
            // A recycled RecyclerView keeps its decorations, so this check stops a second 22f
            // spacer from being added on each rebind.
            if (itemDecorationCount == 0) addSpaceDivider(22f,false)
        }
    }
}
