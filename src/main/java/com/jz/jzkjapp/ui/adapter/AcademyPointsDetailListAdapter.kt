/*
 * Binds each points entry (its title, creation time and point change) onto the VIP points detail
 * row layout, reusing that layout's view ids.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyPointsDetailBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 书院活动积分明细：事项、时间和积分变动。
 */
class AcademyPointsDetailListAdapter(data: List<AcademyPointsDetailBean>) :
    JzQuickAdapter<AcademyPointsDetailBean, BaseViewHolder>(R.layout.item_vip_points_detail, data) {

    override fun convert(holder: BaseViewHolder, item: AcademyPointsDetailBean) {
        holder.setText(R.id.tv_item_vip_points_detail_title, item.title)
        holder.setText(R.id.tv_item_vip_points_detail_date, item.create_time)
        // point is shown exactly as the data gives it; this adapter adds no sign or unit.
        holder.setText(R.id.tv_item_vip_points_detail_number, item.point)
    }
}
