package com.jz.jzkjapp.model

/**
 * 大咖列表的一项
 */
data class KolListBean(
    val id: String = "",
    val avatar: String = "",
    val name: String = "",
    val desc: String = ""
)
