package com.jz.jzkjapp.model

/**
 * 书单内的书籍列表（分页）：total 为书籍总数，is_vip 为 1 时用户是会员。
 */
data class BookListIndexBean(
    val total: Int = 0,
    val is_vip: Int = 0,
    val book_list: List<BookListBean> = emptyList()
)
