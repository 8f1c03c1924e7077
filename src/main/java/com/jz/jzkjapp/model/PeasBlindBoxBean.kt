package com.jz.jzkjapp.model

/**
 * 打开盲盒获得的奖品
 */
data class PeasBlindBoxBean(
    val name: String? = null,
    val cover: String? = null,
    val goods_type: String? = null,
    val product_type: String? = null
)
