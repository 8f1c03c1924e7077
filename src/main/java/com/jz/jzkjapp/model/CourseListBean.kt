package com.jz.jzkjapp.model

/**
 * 课程列表（分类课程列表、自我管理专题）中的一门课。course_type 为 "2" 时是视频课；is_buy 为 "1" 已购；
 * vip_price 大于 0 时显示会员价；join_activity 为 1 表示参加活动；is_vip_discount 为 1 显示会员折扣标。
 */
data class CourseListBean(
    val product_id: String = "",
    val product_type: String = "",
    val recommend_id: String = "",
    val recommend_type: String = "",
    val name: String = "",
    val desc: String = "",
    val cover: String = "",
    val thumb: String? = null,
    val course_type: String = "",
    val book_count: String? = null,
    val read_count: String = "",
    val ext_desc: String = "",
    val price: String = "0",
    val vip_price: Double = 0.0,
    val is_buy: String = "",
    val join_activity: Int = 0,
    val is_vip_discount: Int = 0
)
