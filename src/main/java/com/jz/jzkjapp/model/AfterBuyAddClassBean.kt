package com.jz.jzkjapp.model

/**
 * 购买后加班级/加老师：二维码（或加群页面）地址；is_show 为 "1" 时需先填写收货信息，order_no 为对应订单。
 * enter_img 非空时在详情页显示“添加老师”入口，点击打开小程序 mini_origin_id 的 mini_path 页面。
 */
data class AfterBuyAddClassBean(
    val qrcode: String = "",
    val is_show: String = "",
    val order_no: String = "",
    val enter_img: String? = null,
    val mini_origin_id: String = "",
    val mini_path: String? = null
)
