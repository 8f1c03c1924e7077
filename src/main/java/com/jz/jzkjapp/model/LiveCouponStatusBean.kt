package com.jz.jzkjapp.model

/**
 * 优惠券领取状态；ticket_status 1、2 为已领取/已使用
 */
data class LiveCouponStatusBean(
    val ticket_id: String = "",
    val ticket_status: Int = 0
)
