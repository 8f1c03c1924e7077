package com.jz.jzkjapp.model

/**
 * 会员榜单页的一个 tab：榜单 id 与标题。
 */
data class VipRankTabBean(
    val id: String = "",
    val title: String = ""
)
