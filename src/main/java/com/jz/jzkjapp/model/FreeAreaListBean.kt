/*
 * Holds one free-area audio entry. isRead and isCheck are read-only views of the mutable IsRead
 * and check, so Java sees isRead() and isCheck() alongside getIsRead() and getCheck().
 */
package com.jz.jzkjapp.model

/**
 * 免费专区的一条音频；audio_time 形如 "00:03:25"，user_list 为听过的用户头像。
 * IsRead 为 1 表示本地已听过（由本地记录回填），check 表示当前正在播放高亮。
 */
data class FreeAreaListBean(
    val book_id: Int = 0,
    val product_id: Int = 0,
    val product_type: Int = 0,
    val recommend_id: Int? = null,
    val recommend_type: Int? = null,
    val title: String = "",
    val teacher_avatar: String = "",
    val teacher_name: String = "",
    val teacher_desc: String = "",
    val read_count: Int = 0,
    val audio_time: String = "",
    val user_list: MutableList<String> = mutableListOf(),
    var IsRead: Int = 0,
    var check: Boolean = false
) {
    /**
     * Has no backing field: each read returns the current IsRead, so later writes show up here.
     */
    val isRead: Int
        get() = IsRead

    val isCheck: Boolean
        get() = check
}
