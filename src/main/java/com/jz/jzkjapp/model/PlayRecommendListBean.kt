package com.jz.jzkjapp.model

/**
 * 书院播放页的推荐位；navigate_type 4 打开产品详情，5 打开链接 url
 */
data class PlayRecommendListBean(
    val id: String = "",
    val name: String = "",
    val intro: String = "",
    val banner: String = "",
    val learn_num: String = "",
    val navigate_type: Int = 0,
    val product_id: Int = 0,
    val product_type: Int = 0,
    val recommend_id: String = "",
    val recommend_type: String = "",
    val url: String? = null
)
