/*
 * Binds each hot-list card on the home recommend feed: a title, a nested list of child entries, a
 * background gradient that alternates by row, and a "more" link. Tapping a child entry writes a
 * shared entry label, sends two tracking calls and then opens that product's detail screen.
 * Tapping "more" sends tracking and opens the weekly list screen, unless the host MainActivity
 * reports visitor mode. A new child adapter is built on every bind, while the spacing decoration
 * is added only once per recycled inner RecyclerView.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HotIndexBean
import com.jz.jzkjapp.ui.adapter.home.NewRecommendHotChildAdapter
import com.jz.jzkjapp.ui.hotlist.week.HotWeekListActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick

class HomeRecommendHotListAdapter(data: MutableList<HotIndexBean.ListBean>) :
    BaseQuickAdapter<HotIndexBean.ListBean, BaseViewHolder>(R.layout.item_home_recommend_hot_list, data) {

    override fun convert(holder: BaseViewHolder, item: HotIndexBean.ListBean) {
        holder.setText(R.id.tv_item_home_hot_list_title, item.title)
        // If the layout has no inner list, the whole child section is skipped. The child adapter
        // gets its own copy of item.list.
        holder.getViewOrNull<RecyclerView>(R.id.rlv_item_home_hot_list)?.let { child->
            val childAdapter = NewRecommendHotChildAdapter(item.list.toMutableList())
            childAdapter.setOnItemClickListener { _, _, position ->
                val bean = childAdapter.data[position]
                // This is a global mutable field, and every child tap overwrites it with the same
                // fixed label.
                StatisticEventConstants.V3_5_0DetailEntry = "首页榜单"
                DataMarkManager.recommendMark(bean.recommend_type,bean.recommend_id,bean.product_id.toString(),bean.product_type.toString())
                SensorsAnalyticsEvent.homeModuleClickEvent("首页-推荐","榜单","",bean.product_type.toString(),bean.module_name,bean.product_id.toString(),bean.name)
                // When the context does not resolve to an activity, nothing opens, but the two
                // tracking calls above have already run.
                childAdapter.context.getActivity()?.let {
                    it.startCommonDetailAct(bean.product_id,bean.product_type,false)

                }



            }
            child.adapter = childAdapter
            // Recycled views keep their decorations, so checking the count stops a new spacer from
            // stacking up on each rebind.
            if (child.itemDecorationCount == 0) child.addSpaceDivider(9f, false)
        }
        // Alternate the card gradient between two colour arrays by row position
        (holder.itemView as? ShapeConstraintLayout)?.shapeDrawableBuilder?.let { drawable->val array = context.resources.getStringArray(if (holder.layoutPosition % 2 == 0) R.array.home_recommend_hot_background_array2 else R.array.home_recommend_hot_background_array3)
            // Each colour array must hold at least two strings that Color.parseColor accepts, or
            // this throws. For example, layoutPosition 0 uses array2, and 1 uses array3.
            drawable.setSolidGradientColors(Color.parseColor(array[0]),Color.parseColor(array[1]))
            drawable.intoBackground()
        }

        holder.getViewOrNull<TextView>(R.id.tv_item_home_hot_list_more)?.onClick {
            // If the context is not a MainActivity, the safe cast gives null, so the check is
            // false and the click goes on.
            if ((context.getActivity() as? MainActivity)?.isVisitorMode() == true){
                return@onClick
            }
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-推荐","榜单","查看更多",item.product_type,"","","")
            DataMarkManager.recommendMark(item.recommend_type,item.recommend_id)
            HotWeekListActivity.start(context,tabName = item.title)
        }
    }
}
