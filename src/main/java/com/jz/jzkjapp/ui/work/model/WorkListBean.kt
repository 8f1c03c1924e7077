package com.jz.jzkjapp.ui.work.model

/**
 * 作品墙/我的作品列表中的一件作品；resource_type 1 为视频，is_self 1 为自己的作品
 */
data class WorkListBean(
    val baby_name: String = "",
    val baby_avatar: String? = null,
    val baby_grade: String = "",
    val is_vip: Int = 0,
    val is_activity: Int = 0,
    val activity_name: String = "",
    val is_plan: Int = 0,
    val type: Int = 0,
    val content: String = "",
    val image: String = "",
    val frame_url: String? = null,
    val chapter_name: String = "",
    val resource_type: Int = 0,
    val has_vote: Int = 0,
    val upvote_num: String = "",
    val library_icon: String? = null,
    val show_page: Int = 0,
    val is_self: Int = 0,
    val comment_status: Int = 0,
    val is_up_wall: Int = 0
)
