/*
 * Binds each ticket to a horizontal coupon cell: price with the "元" unit, usage description and a
 * "去使用" label. The background image is hidden on every cell.
 */
package com.jz.jzkjapp.ui.jzvip.monthcoupon

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VipTicketBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 每月领取优惠券页头部的券（横向）：面额、使用条件和“去使用”；点击由页面滚到可用券的课程。
 */
class MonthCouponAdapter(data: List<VipTicketBean.TicketInnerBean>) :
    JzQuickAdapter<VipTicketBean.TicketInnerBean, BaseViewHolder>(R.layout.item_month_coupon_num, data) {

    override fun convert(holder: BaseViewHolder, item: VipTicketBean.TicketInnerBean) {
        holder.setText(R.id.price_tv, item.price)
        holder.setText(R.id.yuan_tv, "元")
        holder.setText(R.id.desc_tv, item.desc)
        holder.setText(R.id.use_tv, "去使用")
        holder.setGone(R.id.bg_iv, true)
    }
}
