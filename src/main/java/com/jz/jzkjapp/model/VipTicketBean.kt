package com.jz.jzkjapp.model

/**
 * 会员月度优惠券：count 为可领 / 已领数量文案，tickets 为券列表。
 */
data class VipTicketBean(
    val count: String? = "",
    val tickets: List<TicketInnerBean>? = null
) {
    /**
     * 一张优惠券：面额 price 与使用说明 desc
     */
    data class TicketInnerBean(
        val price: String = "",
        val desc: String = ""
    )
}
