package com.jz.jzkjapp.model

/**
 * 其他人在学（学员动态/笔记）列表的一项，点赞数与点赞状态在本地直接修改
 */
data class HomeOtherLearnListBean(
    val id: String = "",
    val avatarurl: String = "",
    val nickname: String = "",
    val detail: String = "",
    val image_list: List<String?> = emptyList(),
    var is_like: Int = 0,
    var likes: Int = 0,
    val product: Product = Product(),
    val product_id: String = "",
    val product_type: String = ""
) {
    /**
     * 动态关联的课程
     */
    data class Product(
        val name: String = "",
        val product_id: String = "",
        val product_type: String = ""
    )
}
