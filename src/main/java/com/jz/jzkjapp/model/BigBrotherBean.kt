package com.jz.jzkjapp.model

/**
 * 会员“大咖”主页：头像、名称、简介、读者数、书籍数、介绍（HTML）和推荐书目。
 */
data class BigBrotherBean(
    val name: String = "",
    val avatar: String = "",
    val subtitle: String = "",
    val read_count: String = "",
    val book_count: String = "",
    val detail: String = "",
    val book_list: List<CommonBookBean>? = null
)
