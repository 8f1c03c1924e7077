package com.jz.jzkjapp.model

/**
 * 作业题目：标题、要求和附带的图片、音频、视频地址；shence 为埋点属性
 */
data class HomeworkTitleBean(
    val title: String? = "",
    val require: String? = "",
    val picture: List<String> = emptyList(),
    val audio: List<String> = emptyList(),
    val video: List<String> = emptyList(),
    val shence: HomeworkSensorsBean? = null
)
