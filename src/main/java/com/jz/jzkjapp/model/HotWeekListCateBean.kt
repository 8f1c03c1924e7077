/*
 * Data holders for a hot-week category response: a banner string plus an optional list of titled
 * groups, each carrying its modules.
 */
package com.jz.jzkjapp.model

data class HotWeekListCateBean(
    val banner: String,
    val list: List<CategoryList>?
) {
    data class CategoryList(
        val category_list: List<Category>,
        val id: Double,
        val product_type: Double,
        val title: String

    )

    data class Category(
        val module_id: String,
        val module_name: String,
        val type: Any
    )
}
