package com.jz.jzkjapp.model

/**
 * 单个榜单中的一个产品
 */
data class HotSingleListBean(
    val product_id: String = "",
    val product_type: String = "",
    val thumb: String = "",
    val name: String = "",
    val desc: String = ""
)
