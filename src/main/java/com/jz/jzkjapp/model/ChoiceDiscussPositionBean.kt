package com.jz.jzkjapp.model

/**
 * 辩论话题选边后的双方人数：红方 red_count、蓝方 blue_count。
 */
data class ChoiceDiscussPositionBean(
    val red_count: Int = 0,
    val blue_count: Int = 0
)
