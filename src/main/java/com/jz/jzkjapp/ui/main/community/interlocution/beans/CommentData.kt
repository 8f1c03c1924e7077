package com.jz.jzkjapp.ui.main.community.interlocution.beans

/**
 * 回答的评论列表（分页，每页 10 条）。
 */
data class CommentData(
    val list: List<QAComment> = emptyList()
)
