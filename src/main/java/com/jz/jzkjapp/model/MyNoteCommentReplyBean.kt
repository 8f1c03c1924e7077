package com.jz.jzkjapp.model

/**
 * 我的笔记收到的评论回复
 */
data class MyNoteCommentReplyBean(
    val list: kotlin.collections.List<List> = emptyList()
) {
    /**
     * 一条回复（id 为回复本身，note_id 为所在笔记，position / parent_position / type 用于在笔记详情中定位）；
     * parent 为被回复的笔记或评论
     */
    data class List(
        val id: String = "",
        val note_id: String = "",
        val position: Int? = null,
        val parent_position: Int? = null,
        val type: String? = null,
        val user_id: String = "",
        val nickname: String = "",
        val create_time: String = "",
        val detail: String = "",
        val parent: Parent? = null
    )

    /**
     * 被回复的内容及其点赞数、评论数，以及在笔记详情中定位它的 position / parent_position / type
     */
    data class Parent(
        val position: Int? = null,
        val parent_position: Int? = null,
        val type: String? = null,
        val detail: String = "",
        val like_num: String? = null,
        val comment_num: String? = null
    )
}
