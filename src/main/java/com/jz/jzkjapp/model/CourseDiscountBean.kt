package com.jz.jzkjapp.model

/**
 * 会员月度优惠券页中可用券购买的一组课程：分组名和其中的课程。
 */
data class CourseDiscountBean(
    val module_name: String = "",
    val list: List<CommonBookBean> = emptyList()
)
