package com.jz.jzkjapp.model

/**
 * 电子书列表中的一本书。is_try_reading 为 1 可试读；is_vip_discount 为 1 显示会员折扣标。
 */
data class EbookListBean(
    val product_id: Int = 0,
    val product_type: Int = 8,
    val recommend_id: Int = 0,
    val recommend_type: Int = 0,
    val module_name: String? = null,
    val name: String = "",
    val desc: String = "",
    val author: String = "",
    val cover: String = "",
    val price: String = "",
    val read_count: String = "",
    val is_try_reading: Int = 0,
    val is_vip_discount: Int = 0
)
