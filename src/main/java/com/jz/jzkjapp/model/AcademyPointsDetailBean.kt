package com.jz.jzkjapp.model

/**
 * 书院活动积分明细的一条；id 用作翻页的 pageId。
 */
data class AcademyPointsDetailBean(
    val id: Int = 0,
    val title: String = "",
    val point: String = "",
    val create_time: String = ""
)
