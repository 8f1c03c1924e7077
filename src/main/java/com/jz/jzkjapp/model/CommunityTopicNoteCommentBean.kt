/*
 * Holds one comment with author fields, counters and a nested reply list; detail, like_num,
 * is_like and three flags defaulting to false stay mutable after construction.
 */
package com.jz.jzkjapp.model

data class CommunityTopicNoteCommentBean(
    val id: String,
    val user_id: String,
    var detail: String,
    val writer_reply: String,
    val create_time: String,
    val create_time_unix: Long,
    var like_num: Int,
    val comment_num: Int,
    val remark: String,
    val is_hot: String,
    val no_name: String,
    val list: List<CommentList>,
    val nickname: String,
    val avatar: String,
    val is_vip: String,
    var is_like: String,
    var isGoneUnfold: Boolean = false,
    var is_check: Boolean = false,
    var isAnim: Boolean = false
) {
    /**
     * Each reply stores like_num and comment_num as String, unlike the outer class's Int counters,
     * and only nickname here is nullable.
     */
    data class CommentList(
        val id: String,
        val user_id: String,
        val parent_id: String,
        val detail: String,
        val like_num: String,
        val comment_num: String,
        val nickname: String?,
        val avatar: String,
        val is_like: String,
        val to_user_name: String,
        val to_comment_id: String,
        val at_user_id: String,
        val no_name: String,
    )

}
