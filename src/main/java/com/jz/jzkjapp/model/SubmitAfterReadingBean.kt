package com.jz.jzkjapp.model

/**
 * 提交读后感的结果；show_modal 1 时弹出获得知豆（gold）与当前知豆（total_gold）
 */
data class SubmitAfterReadingBean(
    val show_modal: Int = 0,
    val gold: String = "",
    val total_gold: String = ""
)
