package com.jz.jzkjapp.ui.main.community.interlocution.beans

/**
 * 回复列表头部的评论：作者（is_vip 为 1 时显示 V 标）、时间、内容与点赞；is_like 1 已赞，
 * isCheck 为本次在本地点的赞。
 */
data class ReplyComment(
    val id: Int = 0,
    val avatar: String? = null,
    val is_vip: Int = 0,
    val nickname: String? = null,
    val create_time: String? = null,
    val content: String? = null,
    var like_num: Int = 0,
    var is_like: Int = 0,
    var isCheck: Boolean = false
)
