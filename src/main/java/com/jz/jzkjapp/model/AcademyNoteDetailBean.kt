package com.jz.jzkjapp.model

/**
 * 书院笔记（心情/读后感）详情。is_self 表示是本人发布（可删除），is_hug 表示已点赞；
 * mood_type 从 1 起对应心情图标。
 */
data class AcademyNoteDetailBean(
    val id: Int = 0,
    val book_id: String = "",
    val chapter_id: String = "",
    val book_name: String = "",
    val chapter_name: String = "",
    val from: String = "",
    val nickname: String = "",
    val headimgurl: String = "",
    val user_grade: String = "",
    val content: String = "",
    val time_text: String = "",
    val comment_num: Int = 0,
    val hug_num: Int = 0,
    val is_hug: Boolean = false,
    val is_self: Boolean = false,
    val mood_type: Int = 0,
    val img_list: List<String>? = null
) {
    /** 是否已点赞。 */
    val isIs_hug: Boolean
        get() = is_hug

    /** 是否本人发布。 */
    val isIs_self: Boolean
        get() = is_self
}
