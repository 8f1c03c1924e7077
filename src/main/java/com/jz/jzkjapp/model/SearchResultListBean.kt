package com.jz.jzkjapp.model

/**
 * 搜索结果，按产品类型分组
 */
data class SearchResultListBean(
    val book_list: List<ListBean>? = null,
    val topic_list: List<ListBean>? = null,
    val plan_list: List<ListBean>? = null,
    val ebook_list: List<ListBean>? = null,
    val course_list: List<ListBean>? = null,
    val camp_list: List<ListBean>? = null
) {
    /**
     * 一个搜索结果
     */
    data class ListBean(
        val name: String = "",
        val product_id: String = "",
        val product_type: String = "",
        val module_name: String? = null
    )
}
