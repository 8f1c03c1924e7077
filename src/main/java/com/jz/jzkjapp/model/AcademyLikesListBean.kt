package com.jz.jzkjapp.model

/**
 * 书院笔记的一条点赞记录；id 用作翻页的 last_id。
 */
data class AcademyLikesListBean(
    val id: String = "",
    val headimgurl: String = "",
    val nickname: String = "",
    val create_time: String = ""
)
