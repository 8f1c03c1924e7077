package com.jz.jzkjapp.model

/**
 * 知豆商城商品列表
 */
data class PeasShopListBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一件商品；goods_status 1 为可兑换，change_num 为兑换人数
     */
    data class ListBean(
        val id: String = "",
        val name: String? = null,
        val cover: String? = null,
        val price: String = "",
        val change_num: Int = 0,
        val goods_status: Int = 0,
        val goods_type: String? = null,
        val product_type: String? = null
    )
}
