package com.jz.jzkjapp.model

/**
 * 会员免费领课程页：课程列表（轮播或列表）和是否已开启上新提醒（is_remind "1"）。
 */
data class CourseFreeBean(
    val is_remind: String = "",
    val list: List<CommonBookBean>? = null
)
