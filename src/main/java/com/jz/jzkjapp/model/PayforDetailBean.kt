package com.jz.jzkjapp.model

/**
 * 好友代付详情：发起人、商品与过期时间（expired 为秒级时间戳）
 */
data class PayforDetailBean(
    val avatarurl: String = "",
    val product_cover: String = "",
    val product_name: String = "",
    val product_desc: String = "",
    val price: String = "",
    val expired: Long = 0,
    val app_share_link: String = ""
)
