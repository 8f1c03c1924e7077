package com.jz.jzkjapp.model

/**
 * 一条兑换物流记录；address 为空表示还需填写收货地址（填写成功后在本地改写），
 * num 为快递单号，为空表示尚未发货
 */
data class LogisticsListBean(
    val id: String = "",
    val title: String = "",
    val cover: String = "",
    val create_time: String = "",
    val num: String? = null,
    var address: String? = null
)
