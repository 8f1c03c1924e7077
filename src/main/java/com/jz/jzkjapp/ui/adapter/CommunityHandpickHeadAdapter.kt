/*
 * Lays out pages of hot topics. Each page is a list of Hot entries shown in its own inner
 * RecyclerView, which is backed by a CommunityHandpickHeadChildAdapter. The page width is computed
 * once when the adapter attaches to its RecyclerView. After that, convert applies the width to
 * every bound page view. Tapping a topic opens CommunityTopicActivity and reports two analytics
 * events.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.utils.DensityUtil
import org.json.JSONObject

class CommunityHandpickHeadAdapter(data: MutableList<MutableList<CommunityHandpickIndexBean.Hot>>) :
    BaseQuickAdapter<MutableList<CommunityHandpickIndexBean.Hot>, BaseViewHolder>(
        R.layout.item_community_handpick_head,
        data
    ) {

    /**
     * Width in pixels for each page's item view. It stays 0 until onAttachedToRecyclerView sets
     * it, and while it is 0 convert leaves the layout width alone.
     */
    var itemWidth =0
    override fun convert(
        holder: BaseViewHolder,
        item: MutableList<CommunityHandpickIndexBean.Hot>,
    ) {

        val rv_community_handpick_head = holder.getView<RecyclerView>(R.id.rv_community_handpick_head)
        // A recycled holder keeps its decorations across rebinds, so the divider is added only
        // when none exists yet. Adding it on every bind would stack the spacing.
        if (rv_community_handpick_head.itemDecorationCount == 0) rv_community_handpick_head.addSpaceDivider(15f, false)
        // A new child adapter is built on each bind, so the click listener below captures this
        // page's own list.
        val childAdapter = CommunityHandpickHeadChildAdapter(item)
        childAdapter.setOnItemClickListener { _, _, position ->
            item[position].let {
                CommunityTopicActivity.start(childAdapter.context, it.id)
                SensorsAnalyticsEvent.statisticsGrowthBestClickEvent("推荐话题", "话题")
                SensorsAnalyticsEvent.track("JZ_GrowthTopicView",JSONObject().apply {
                    put("module_name","推荐话题")
                    put("topic_name",it.name)
                    put("topic_id",it.id)
                })
            }
        }
        rv_community_handpick_head.adapter = childAdapter
        // Pages bound before attach keep their layout width; later binds get the computed width.
        if (itemWidth > 0){
            holder.itemView.also {
                it.layoutParams = it.layoutParams.apply {
                    this?.width= itemWidth
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The screen width minus 161 dp. For example, on a 1080 px screen where dp2px(161f)
        // returns 483, each page is 597 px wide.
        itemWidth = DisplayUtils.getScreenWidth(context)-DensityUtil.dp2px(161f)
    }

}
