package com.jz.jzkjapp.model

/**
 * 电台节目下的留言（帖子评论）列表
 */
data class RadioNoteListBean(
    val total_comment_num: Int = 0,
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一条留言；id 为评论 id，note_id 为所属帖子；点赞数、评论数在本地更新
     */
    data class ListBean(
        val id: String = "",
        val note_id: String = "",
        val user_id: String? = null,
        val no_name: String = "0",
        val avatar: String? = null,
        val is_vip: Int = 0,
        val nickname: String? = null,
        val detail: String? = null,
        val book: Book? = null,
        var like_num: Int = 0,
        var is_like: Int = 0,
        var comment_num: Int = 0
    )

    /**
     * 留言关联的节目（点击以 product_id 打开）
     */
    data class Book(
        val product_id: String = "",
        val name: String? = null
    )
}
