package com.jz.jzkjapp.model

/**
 * 电台播放页轮播的评论（以最后一条的 id 作为下一页游标）
 */
data class RadioPlayCommentListBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一条评论：comment_id 为评论 id，id 为所属帖子 id
     */
    data class ListBean(
        val avatar: String = "",
        val comment_id: String = "",
        val detail: String = "",
        val id: String = "",
        val nickname: String = "",
        val create_time: String = ""
    )
}
