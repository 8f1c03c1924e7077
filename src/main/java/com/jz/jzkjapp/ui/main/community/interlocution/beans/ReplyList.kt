package com.jz.jzkjapp.ui.main.community.interlocution.beans

/**
 * 评论的回复列表（分页）：comment 为被回复的评论（第一页时显示在头部），total 为回复总数，list 为本页回复。
 */
data class ReplyList(
    val total: Int = 0,
    val comment: ReplyComment? = null,
    val list: List<ReplyData> = emptyList()
)
