package com.jz.jzkjapp.model

/**
 * 话题讨论评论列表：red_count / blue_count 为红蓝两队观点数，comment_list 为本页评论（或某条评论下的回复）。
 */
data class TopicDiscussCommentBean(
    val red_count: Int = 0,
    val blue_count: Int = 0,
    val comment_list: List<CommentListBean> = emptyList()
) {
    /**
     * 一条观点 / 评论；position 1 红队、2 蓝队，is_admin 为 1 时为官方；
     * share_img_bg / share_topic_title 由本地在分享前写入。
     */
    data class CommentListBean(
        val id: String = "",
        val user_avatar: String? = "",
        val username: String? = "",
        val comment: String? = "",
        val create_time_text: String? = "",
        val comment_num: String? = "",
        var like_num: Int = 0,
        var is_like: Int = 0,
        val is_admin: Int = 0,
        val position: Int = 0,
        val image_list: MutableList<String>? = null,
        var share_img_bg: String? = "",
        var share_topic_title: String? = ""
    )
}
