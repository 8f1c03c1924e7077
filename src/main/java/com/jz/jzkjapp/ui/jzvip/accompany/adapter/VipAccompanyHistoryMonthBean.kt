package com.jz.jzkjapp.ui.jzvip.accompany.adapter

/**
 * 伴读往期页的月份项（本地构造）；isCheck 为当前选中的月份。
 */
data class VipAccompanyHistoryMonthBean(
    val year: Int = 0,
    val month: Int = 0,
    var isCheck: Boolean = false
)
