package com.jz.jzkjapp.model

/**
 * 知豆兑换套餐：套餐价、原价与包含的商品
 */
data class PeasMealBean(
    val meal_price: String = "",
    val origin_price: String = "",
    val show_origin: Int = 0,
    val goods_list: MutableList<Goods>? = null
) {
    /**
     * 套餐中的一件商品；id 为 0 的是占位项
     */
    data class Goods(
        val id: Int = 0,
        val name: String = "",
        val cover: String = "",
        val goods_type: Int = 0,
        val product_type: Int = 0
    )
}
