package com.jz.jzkjapp.model

/**
 * 会员免费听的分类
 */
data class ReadFreeModuleBean(
    val category_list: List<Category> = emptyList()
) {
    /**
     * 一个分类；check 为当前选中
     */
    data class Category(
        val id: String = "",
        val name: String = "",
        var check: Boolean = false
    )
}
