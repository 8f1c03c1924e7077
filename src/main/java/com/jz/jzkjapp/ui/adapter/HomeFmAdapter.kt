/*
 * Hands each radio station to a CheckInCenterRadioView through initData and sets a click listener
 * that sends a home-module click event. The default empty list lets the adapter be created before
 * data is loaded.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.CheckInCenterRecommendBean
import com.jz.jzkjapp.widget.view.CheckInCenterRadioView

/**
 * 首页 - 简知 Fm Adapter
 */
class HomeFmAdapter(data: MutableList<CheckInCenterRecommendBean.RadioStation> = mutableListOf()): BaseQuickAdapter<CheckInCenterRecommendBean.RadioStation, BaseViewHolder>(R.layout.item_home_fm, data) {
    override fun convert(holder: BaseViewHolder, item: CheckInCenterRecommendBean.RadioStation) {
        val viewFm = holder.getViewOrNull<CheckInCenterRadioView>(R.id.view_item_home_fm)
        viewFm?.let {
            it.initData(item)

            // The listener is set again on each bind, so a reused view reports the station it now
            // shows. Only product_type, product_id and name vary, and the other arguments are
            // fixed strings.
            it.setOnClickListener {
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-推荐",
                    "简知FM",
                    "学习",
                    item.product_type,
                    "",
                    item.product_id,
                    item.name
                )
            }
        }
    }
}
