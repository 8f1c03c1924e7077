package com.jz.jzkjapp.model

/**
 * 购买组合优惠提示中列出的一个已购/可抵扣课程。
 */
data class BuyDiscountProductBean(
    val name: String? = null
)
