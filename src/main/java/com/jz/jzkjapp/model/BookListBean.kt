package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 书籍列表中的一本书（新书、猜你喜欢、偏好推荐、书单内书目等）；book_id 为书单内书籍（章节）id。recommend_id/recommend_type 均非 0 时点击需上报推荐位；
 * is_recent_learn 为 1 表示最近在学。
 */
data class BookListBean(
    val book_id: String = "",
    val product_id: String = "",
    val product_type: String = "",
    val recommend_id: Int = 0,
    val recommend_type: Int = 0,
    val name: String = "",
    val cover: String = "",
    val desc: String = "",
    val read_count: String = "",
    val price: String = "",
    val is_buy: Int = 0,
    val is_recent_learn: Int = 0
) : Serializable
