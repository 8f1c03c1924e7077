package com.jz.jzkjapp.model

/**
 * 花呗分期的一档：每期价格 price、期数 num、每期手续费 fee（0 为免手续费），isCheck 为本地选中状态。
 */
data class HBPriceBean(
    val price: String = "",
    val num: Int = 0,
    val fee: Double = 0.0,
    var isCheck: Boolean = false
)
