package com.jz.jzkjapp.ui.main.community.interlocution.beans

/**
 * 评论下的一条回复：作者（is_vip 为 1 时显示 V 标）、时间与内容；is_like 1 已赞，is_check 为本次在本地点的赞。
 */
data class ReplyData(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val is_vip: Int = 0,
    val content: String? = null,
    val create_time: String? = null,
    var like_num: Int = 0,
    var is_like: Int = 0,
    var is_check: Boolean = false
)
