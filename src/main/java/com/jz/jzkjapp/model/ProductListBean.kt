/*
 * Holds one row of a product list, and implements MultiItemEntity so a multi-type adapter picks
 * the row layout straight from product_type.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 产品列表中的一项；按 product_type 选择行布局（0 VIP、1/8 书、2 书单、3 伴读计划、4/5 课程）
 */
data class ProductListBean(
    val product_id: Int = 0,
    val product_type: Int = 0,
    val name: String = "",
    val desc: String = "",
    val cover: String = "",
    val book_list: List<String>? = null,
    val is_kol: Int = 0,
    val course_type: Int = 0,
    val price: String = "0",
    val discount_price: Int = 0,
    val ticket_price: Double = 0.0,
    val read_count: String = "",
    val total_progress: String = ""
) : MultiItemEntity {
    /**
     * The layout key is product_type unchanged: a product with type 2 gets the layout registered
     * for key 2.
     */
    override val itemType: Int
        get() = product_type
}
