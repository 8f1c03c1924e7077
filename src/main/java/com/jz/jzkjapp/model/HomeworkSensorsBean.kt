package com.jz.jzkjapp.model

/**
 * 作业相关神策埋点的公共属性
 */
data class HomeworkSensorsBean(
    val product_id: String? = "",
    val product_name: String? = "",
    val stage_id: String? = "",
    val stage_title: String? = "",
    val chapter_title: String? = "",
    val homework_id: String? = "",
    val homework_name: String? = ""
)
