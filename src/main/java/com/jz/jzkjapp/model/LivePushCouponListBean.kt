package com.jz.jzkjapp.model

/**
 * 直播间推送的优惠券；ticket_status "0" 未领取、"1" 已领取未使用、"2" 已使用；goods_id 为关联商品
 */
data class LivePushCouponListBean(
    val ticket_id: String = "",
    val goods_id: Int = 0,
    val name: String = "",
    val value: String = "",
    val price_limit: String = "",
    val expire_text: String = "",
    val user_type: Int = 0,
    var ticket_status: String = ""
)
