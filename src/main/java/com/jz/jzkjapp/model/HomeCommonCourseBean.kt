package com.jz.jzkjapp.model

/**
 * 首页课程卡片中的一门课程（课程列表、限时课程、课程专题共用）。
 * product_type 4 为会员课，discount 大于 0 时显示 VIP 折扣价 discount_price；
 * price 为 "0" 时显示免费；is_new / is_buy 为 1 时显示新课、已购角标；join_eleven 为 1 表示参与活动。
 */
data class HomeCommonCourseBean(
    val product_id: Int = 0,
    val product_type: Int = 0,
    val name: String = "",
    val cover: String = "",
    val thumb: String = "",
    val thumb_cover: String = "",
    val teacher_name: String = "",
    val teacher_desc: String = "",
    val read_count: Int = 0,
    val price: String = "",
    val discount: Double? = null,
    val discount_price: String? = null,
    val is_new: Int = 0,
    val is_buy: Int = 0,
    val join_eleven: Int = 0
)
