package com.jz.jzkjapp.model

/**
 * 知豆商城商品详情；goods_status "1" 可兑换、"2" 补货中、"3" 已兑换；
 * goods_type "2" 为课程（有 qrcode 时加群），"4" 为优惠券
 */
data class PeasExchangeDetailBean(
    val id: String = "",
    val name: String? = null,
    val detail: String = "",
    val carousel_img_list: List<String> = emptyList(),
    val price: Int = 0,
    val user_beans: Int = 0,
    val goods_status: String = "",
    val goods_type: String? = null,
    val product_id: Int = 0,
    val product_type: Int = 0,
    val qrcode: String? = null,
    val page_type: Int = 0,
    val ticket_id: String? = null,
    val module_id: String? = null
)
