/*
 * Holds one page of comments; list defaults to empty, and each ListBean field defaults to an empty
 * string.
 */
package com.jz.jzkjapp.model

/**
 * 学院笔记详情的评论列表（按 last_id 翻页）。
 */
data class AcademyCommentsListBean(
    val list: List<ListBean> = emptyList()
) {
    data class ListBean(
        val id: String = "",
        val headimgurl: String = "",
        val username: String = "",
        val content: String = "",
        val create_time: String = ""
    )
}
