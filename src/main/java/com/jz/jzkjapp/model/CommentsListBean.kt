package com.jz.jzkjapp.model

/**
 * 笔记的一条评论：评论人信息、内容和发布时间（毫秒时间戳）。
 */
data class CommentsListBean(
    val user_id: String = "",
    val nickname: String = "",
    val avatarurl: String = "",
    val is_vip: String = "",
    val detail: String = "",
    val create_time: Long = 0
)
