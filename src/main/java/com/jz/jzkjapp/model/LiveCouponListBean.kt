package com.jz.jzkjapp.model

/**
 * 直播间可推送的优惠券；user_type 为适用人群
 */
data class LiveCouponListBean(
    val name: String = "",
    val expire_text: String = "",
    val user_type: Int = 0,
    val value: String = "",
    val price_limit: String = ""
)
