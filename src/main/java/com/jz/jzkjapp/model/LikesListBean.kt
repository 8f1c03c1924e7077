package com.jz.jzkjapp.model

/**
 * 笔记的一条点赞记录（与书院点赞记录同结构）
 */
data class LikesListBean(
    val id: String = "",
    val headimgurl: String = "",
    val nickname: String = "",
    val create_time: String = ""
)
