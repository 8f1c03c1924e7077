package com.jz.jzkjapp.model

/**
 * 直播间用户标签：list 为被标记为优秀学员的 IM 用户 id
 */
data class LiveUserTagBean(
    val list: MutableList<String> = mutableListOf()
)
