package com.jz.jzkjapp.ui.main.community.interlocution.beans

/**
 * 评论下的一条回复；is_like 1 已赞，is_check 为本次在本地点的赞。
 */
data class ReplyData(
    val id: Int = 0,
    val nickname: String? = null,
    var like_num: Int = 0,
    var is_like: Int = 0,
    var is_check: Boolean = false
)
