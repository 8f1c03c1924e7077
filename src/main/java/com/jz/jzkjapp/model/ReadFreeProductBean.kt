package com.jz.jzkjapp.model

/**
 * 会员免费听某分类下的产品：按书单、书、伴读计划分组，另有产品类型标签
 */
data class ReadFreeProductBean(
    val product_type_list: List<ProductType>? = null,
    val topic_list: CommonListenBean? = null,
    val book_list: CommonListenBean? = null,
    val plan_list: CommonListenBean? = null
) {
    /**
     * 产品类型标签
     */
    data class ProductType(
        val product_type_desc: String = ""
    )

    /**
     * 一组产品
     */
    data class CommonListenBean(
        val title: String = "",
        val desc: String = "",
        val list: List<ListBean>? = null
    )

    /**
     * 一个产品
     */
    data class ListBean(
        val product_id: String = "",
        val product_type: String = "",
        val name: String = "",
        val cover: String = "",
        val desc: String = "",
        val read_count: String = "",
        val recommend_id: String? = null,
        val recommend_type: String? = null
    )
}
