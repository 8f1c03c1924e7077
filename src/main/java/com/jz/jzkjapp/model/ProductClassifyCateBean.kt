package com.jz.jzkjapp.model

/**
 * 产品分类页左侧的分类
 */
data class ProductClassifyCateBean(
    val list: List<Category> = emptyList()
) {
    /**
     * 一个分类
     */
    data class Category(
        val id: String = "",
        val name: String = ""
    )
}
