package com.jz.jzkjapp.model

/**
 * 书院打卡页头部：学分、开学天数和已打卡天数（myScore，决定成长树图片）。
 */
data class CheckinPageBean(
    val score: String = "",
    val days: String = "",
    val myScore: Int = 0
)
