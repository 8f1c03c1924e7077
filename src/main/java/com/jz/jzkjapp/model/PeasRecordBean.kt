package com.jz.jzkjapp.model

/**
 * 一条知豆兑换记录：兑换的商品与订单
 */
data class PeasRecordBean(
    val goods_info: GoodsInfo? = null,
    val order_info: OrderInfo? = null
) {
    /**
     * 兑换的商品；btn_type "1" 去使用、"2" 查看、"3" 查看使用说明 use_msg
     */
    data class GoodsInfo(
        val name: String = "",
        val cover: String = "",
        val goods_type: String? = null,
        val product_id: String? = null,
        val product_type: String? = null,
        val page_type: String = "",
        val ticket_id: String? = null,
        val module_id: String? = null,
        val btn_text: String = "",
        val btn_type: String? = null,
        val use_msg: String? = null
    )

    /**
     * 订单；id 与 sy_type 作为下一页的游标
     */
    data class OrderInfo(
        val id: String = "",
        val sy_type: String = "",
        val pay_fee: String = "",
        val pay_time_text: String = ""
    )
}
