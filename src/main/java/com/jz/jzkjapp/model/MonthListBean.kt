package com.jz.jzkjapp.model

/**
 * 学习计划中的一个月：key 为第几个月，isCheck 为当前选中
 */
data class MonthListBean(
    var key: Int = 0,
    var isCheck: Boolean = false
)
