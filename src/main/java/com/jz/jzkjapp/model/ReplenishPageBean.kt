package com.jz.jzkjapp.model

/**
 * 书院补卡页：补卡日期、价格、知豆余额、补卡卡数量与可用的支付方式（1 可用）
 */
data class ReplenishPageBean(
    val date: String = "",
    val money: String = "",
    val my_gold: Double = 0.0,
    val has_card: Int = 0,
    val pay_wechat: Int = 1,
    val pay_alipay: Int = 1,
    val pay_gold: Int = 0
)
