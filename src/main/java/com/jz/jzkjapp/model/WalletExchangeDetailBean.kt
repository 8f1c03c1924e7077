package com.jz.jzkjapp.model

/**
 * 零钱兑换礼包详情：content 为介绍（H5），price 为需消耗的零钱，exchange_status 0 未兑换、1 已兑换待填地址、2 已兑换。
 */
data class WalletExchangeDetailBean(
    val content: String? = "",
    val price: String? = "",
    val exchange_status: Int = 0
)
