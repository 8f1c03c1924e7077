/*
 * Binds one points entry per row: title, create time and the point change, each shown as given.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VipPointsDetailBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 会员积分明细：事项、时间和积分变动。
 */
class VipPointsDetailListAdapter(data: List<VipPointsDetailBean>) :
    JzQuickAdapter<VipPointsDetailBean, BaseViewHolder>(R.layout.item_vip_points_detail, data) {

    override fun convert(holder: BaseViewHolder, item: VipPointsDetailBean) {
        holder.setText(R.id.tv_item_vip_points_detail_title, item.title)
        holder.setText(R.id.tv_item_vip_points_detail_date, item.create_time)
        // point is shown exactly as it comes, with no sign or colour added.
        holder.setText(R.id.tv_item_vip_points_detail_number, item.point)
    }
}
