package com.jz.jzkjapp.model

/**
 * 打卡活动详情（报名页）：标题、封面、已报名人数与头像、活动介绍和目录（HTML）、报名价格。
 */
data class CheckInActivityDetailBean(
    val name: String = "",
    val cover: String = "",
    val user_count: String = "",
    val avatar: List<String>? = null,
    val detail: String = "",
    val catalog: String = "",
    val product_id: String = "",
    val product_type: String = "",
    val price: String? = null
)
