package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 下单返回的支付参数：支付宝使用 order_info，微信支付使用 appid 等字段
 */
data class PayParamsBean(
    val order_info: String = "",
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    @SerializedName("package")
    val packageX: String = "",
    val sign: String = ""
)
