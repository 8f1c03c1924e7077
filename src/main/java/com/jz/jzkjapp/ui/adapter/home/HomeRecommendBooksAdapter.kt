/*
 * Renders each recommended book-list topic as a titled section that holds a horizontal
 * RecyclerView of books and a "more" link. A click on a nested book sends a Sensors event, records
 * a recommend mark and opens the common detail screen if the context is an Activity. The "more"
 * link logs its own event and then passes the row position to the outer adapter's item-child-click
 * path, so the registered listener decides where it leads.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

class HomeRecommendBooksAdapter(data:MutableList<HomeRecommendInfoBean.RecommendTopic> = mutableListOf())
    : BaseQuickAdapter<HomeRecommendInfoBean.RecommendTopic,BaseViewHolder>(R.layout.layout_home_recommend_horizontal_list,data)  {

    override fun convert(holder: BaseViewHolder, item: HomeRecommendInfoBean.RecommendTopic) {
        holder.setText(R.id.tv_home_horizontal_list_title, item.title ?: "")
        holder.getViewOrNull<RecyclerView>(R.id.rlv_home_horizontal_list)?.run {
            // A new child adapter over a copy of item.list is created on every bind. It replaces
            // any adapter left on a recycled view.
            val homeRecommendBooksChildAdapter = HomeRecommendBooksChildAdapter(item.list.toMutableList())
            homeRecommendBooksChildAdapter.setOnItemClickListener { _, _, position ->
                val data = homeRecommendBooksChildAdapter.data[position]
                SensorsAnalyticsEvent.homeModuleClickEvent("首页-推荐", "书单推荐", "学习", data.product_type.toString(), data.module_name, data.product_id.toString(), data.name)
                DataMarkManager.recommendMark(data.recommend_type, data.recommend_id, data.product_id.toString(), data.product_type.toString())
                (homeRecommendBooksChildAdapter.context as? Activity)?.let {
                    it.startCommonDetailAct(data.product_id, data.product_type, false, data.recommend_id, data.recommend_type)
                }
            }
            adapter = homeRecommendBooksChildAdapter
            // Adds the 10f spacer only once per RecyclerView, because a recycled view keeps its
            // decorations.
            if (itemDecorationCount == 0) addSpaceDivider(10f,false)
        }
        holder.getViewOrNull<TextView>(R.id.tv_home_horizontal_list_more)?.onClick {
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-推荐", "书单推荐", "查看更多", "", "", "", "")
            // adapterPosition is RecyclerView.NO_POSITION (-1) if the row is being removed at the
            // moment it is tapped.
            setOnItemChildClick(it, holder.adapterPosition)
        }
    }
}
