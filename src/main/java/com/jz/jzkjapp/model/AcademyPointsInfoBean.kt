package com.jz.jzkjapp.model

/**
 * 书院活动积分页：今日所得、总积分、排名和积分规则（HTML）。
 */
data class AcademyPointsInfoBean(
    val today_point: Int = 0,
    val point: Int = 0,
    val rank: Int = 0,
    val rule: String? = null
)
