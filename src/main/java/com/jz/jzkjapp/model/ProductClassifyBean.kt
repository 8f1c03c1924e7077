package com.jz.jzkjapp.model

/**
 * 产品分类页某分类下的产品（分页）
 */
data class ProductClassifyBean(
    val list: List<ProductClassifyListBean> = emptyList()
) {
    /**
     * 一个产品
     */
    data class ProductClassifyListBean(
        val product_id: String = "",
        val product_type: String = "",
        val product_type_text: String = "",
        val name: String = "",
        val desc: String = "",
        val teacher_name: String = "",
        val thumb: String = ""
    )
}
