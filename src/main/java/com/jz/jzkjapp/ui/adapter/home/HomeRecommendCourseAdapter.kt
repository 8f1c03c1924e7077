/*
 * Renders each recommended course section as a title, a vertical nested list of its courses and a
 * "more" link. Each bind builds a fresh HomeRecommendCourseChildAdapter from a copy of the
 * section's list. Its item clicks go to onChildItemClick, which logs the click, records a
 * recommendation mark, writes the shared detail-entry label and opens the common detail screen. A
 * click on the "more" link is forwarded as a child-view click on this adapter at the row's
 * position.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

class HomeRecommendCourseAdapter @JvmOverloads constructor(data: MutableList<HomeRecommendInfoBean.RecommendCourse> = mutableListOf()) : BaseQuickAdapter<HomeRecommendInfoBean.RecommendCourse, BaseViewHolder>(R.layout.layout_home_recommend_list, data) {
    override fun convert(holder: BaseViewHolder, item: HomeRecommendInfoBean.RecommendCourse) {
        holder.setText(R.id.tv_home_list_title, item.title ?: "")
        holder.getViewOrNull<RecyclerView>(R.id.rlv_home_list)?.run {
            // The layout manager and the child adapter are replaced on every bind, so a recycled
            // row never shows the previous section's courses.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = HomeRecommendCourseChildAdapter(item.list.toMutableList()).apply {
                setOnItemClickListener { adapter, view, position -> onChildItemClick(this, adapter, view, position) }
            }
            // Item decorations stay on a recycled RecyclerView. The divider is therefore added
            // only when none exists yet; otherwise spacing would stack up on each rebind.
            if (itemDecorationCount == 0) addSpaceDivider(15f, false)
        }
        holder.getViewOrNull<TextView>(R.id.tv_home_list_more)?.onClick {
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-推荐", "精品课推荐", "查看更多", "", "", "", "")
            // The click is passed to the item-child listener that the host set on this adapter,
            // together with this row's adapter position.
            setOnItemChildClick(it, holder.adapterPosition)
        }
    }

    /**
     * position indexes childAdapter.data, which is the same list the child adapter displays. The
     * adapter and view parameters are not read.
     */
    private fun onChildItemClick(childAdapter: HomeRecommendCourseChildAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = childAdapter.data[position]
        SensorsAnalyticsEvent.homeModuleClickEvent("首页-推荐", "精品课推荐", "学习", "${bean.product_type}", bean.module_name, "${bean.product_id}", bean.name)
        DataMarkManager.recommendMark(bean.recommend_type, bean.recommend_id, "${bean.product_id}", "${bean.product_type}")
        // The shared entry label is written before navigation starts.
        StatisticEventConstants.V3_5_0DetailEntry = "首页课程推荐"
        (childAdapter.context as? Activity)?.run { startCommonDetailAct(bean.product_id, bean.product_type, false, bean.recommend_id, bean.recommend_type) }
    }
}
