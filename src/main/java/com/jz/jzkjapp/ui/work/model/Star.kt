package com.jz.jzkjapp.ui.work.model

/**
 * 作品点评的一项评分：名称、等级文字与星级分数
 */
data class Star(
    val name: String = "",
    val level: String = "",
    val score: String = "0"
)
