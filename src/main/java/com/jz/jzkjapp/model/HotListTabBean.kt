package com.jz.jzkjapp.model

/**
 * 榜单分类标签（rankMenu 接口的一项）：榜单 id、名称，banner 为榜单页头部背景图。
 */
data class HotListTabBean(
    val id: String = "",
    val title: String = "",
    val banner: String = ""
)
