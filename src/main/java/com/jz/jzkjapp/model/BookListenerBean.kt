package com.jz.jzkjapp.model

/**
 * 首页“听书推荐”列表的容器，条目见 [InnerBean]。
 */
class BookListenerBean {
    /**
     * 一条听书推荐。product_type：1 大图（thumb 或 cover） 2 书单（book_cover 前三本封面） 3 中图；
     * avatar 为在学用户头像，read_count 为加入学习人数。
     */
    data class InnerBean(
        val name: String = "",
        val ext_desc: String = "",
        val product_type: Int = 0,
        val read_count: String = "",
        val cover: String? = null,
        val thumb: String? = null,
        val book_cover: List<String> = emptyList(),
        val avatar: List<Avatar> = emptyList()
    )

    /** 在学用户头像。 */
    data class Avatar(
        val avatarurl: String = ""
    )
}
