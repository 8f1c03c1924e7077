package com.jz.jzkjapp.model

/**
 * 电子书的一个书签：章节名、摘录内容和在书中的位置 path。
 */
data class EbookmarkBean(
    val id: String = "",
    val product_id: String = "",
    val name: String = "",
    val content: String = "",
    val path: String? = null
)
