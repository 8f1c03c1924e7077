package com.jz.jzkjapp.model

/**
 * 会员页“主编推荐”中的一项：product_type 1 为单本书、2 为书单（book_count 本）；
 * is_buy 为 1 显示已购标，is_new 为 1 显示上新标。
 */
data class EditorRecommendListBean(
    val product_id: Int = 0,
    val product_type: Int = 0,
    val recommend_id: String? = null,
    val recommend_type: String? = null,
    val name: String = "",
    val customer_cover: String = "",
    val price: String = "",
    val read_count: String = "",
    val book_count: String = "",
    val is_buy: Int = 0,
    val is_new: Int = 0
)
