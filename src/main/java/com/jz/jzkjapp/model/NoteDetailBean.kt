package com.jz.jzkjapp.model

/**
 * 笔记详情；create_time 为毫秒时间戳，no_name 为匿名标记
 */
data class NoteDetailBean(
    val note_id: String = "",
    val user_id: String? = null,
    val nickname: String = "",
    val avatarurl: String? = null,
    val is_vip: String? = null,
    val no_name: String = "0",
    val detail: String = "",
    val comments: Int = 0,
    val likes: Int = 0,
    val is_like: Int = 0,
    val create_time: Long = 0,
    val image_list: MutableList<String> = mutableListOf(),
    val product_id: String = "",
    val product_type: String = "",
    val product: Product = Product()
) {
    /**
     * 笔记所属的产品；from 为产品类型名称，book_name 为书名
     */
    data class Product(
        val from: String? = null,
        val name: String? = null,
        val book_name: String? = null
    )
}
