package com.jz.jzkjapp.model

/**
 * 零钱可兑换礼包列表项；点击以 id 打开兑换详情。
 */
data class WalletExchangeListBean(
    val id: String = "",
    val cover: String = "",
    val name: String = "",
    val price: String = "",
    val exchange_num: String = ""
)
