package com.jz.jzkjapp.model

/**
 * 直播间快捷素材；type 1 为图片（image），其余为文字（content）
 */
data class LiveSourceListBean(
    val type: Int = 0,
    val content: String = "",
    val image: String = ""
)
