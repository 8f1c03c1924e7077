package com.jz.jzkjapp.model

/**
 * 大咖详情：简介、数据与推荐书单；detail 为富文本介绍
 */
data class KolDetailBean(
    val avatar: String = "",
    val name: String = "",
    val read_count: Int = 0,
    val book_count: String = "",
    val desc: String = "",
    val detail: String = "",
    val book_list: List<BookListBean> = emptyList()
)
