package com.jz.jzkjapp.model

/**
 * 发表评论（笔记评论、电台评论）后返回的评论：id、所属笔记 note_id、评论人头像和内容；
 * msg 非空时提示给用户，medal_popup 非空时弹出获得勋章的分享框。
 */
data class CommunityCommentBean(
    val id: String = "",
    val note_id: String = "",
    val avatar: String = "",
    val detail: String = "",
    val msg: String? = null,
    val medal_popup: VipMedalPopupBean? = null
)
