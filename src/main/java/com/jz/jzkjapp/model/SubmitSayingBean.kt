package com.jz.jzkjapp.model

/**
 * 提交书院笔记的结果；show_modal 1 时弹出任务 mission_name 获得的知豆
 */
data class SubmitSayingBean(
    val show_modal: Int = 0,
    val gold: String = "",
    val total_gold: String = "",
    val mission_name: String = ""
)
