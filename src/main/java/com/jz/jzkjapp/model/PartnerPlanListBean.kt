package com.jz.jzkjapp.model

/**
 * 一个伴读计划；total_progress 为计划天数，recommend_id/recommend_type 为 0 时不上报推荐
 */
data class PartnerPlanListBean(
    val product_id: String = "",
    val product_type: String = "",
    val name: String = "",
    val price: String = "",
    val read_count: String = "",
    val total_progress: String = "",
    val thumb_cover: String = "",
    val is_new: Int = 0,
    val is_buy: Int = 0,
    val recommend_id: Int = 0,
    val recommend_type: Int = 0
)
