package com.jz.jzkjapp.model

/**
 * 下单结果：is_buy 1 表示已直接购买成功（免费或抵扣），否则用 order_no 发起支付
 */
data class SubmitOrderBean(
    val is_buy: Int = 0,
    val order_no: String = ""
)
