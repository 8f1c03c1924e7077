package com.jz.jzkjapp.ui.work.model

import com.google.gson.annotations.SerializedName

/**
 * 一件作品的信息：所属课程/阶段/章节、点评状态（comment_status 0 待点评、1 已点评、其余为退回）、
 * 点赞与上墙状态；has_vote 点赞后在本地更新
 */
data class WorksInfo(
    val id: String = "",
    val camp_id: Int = 0,
    val course_name: String = "",
    val product_type: String = "",
    val product_category: String = "",
    val stage_id: Int = 0,
    val stage_name: String = "",
    val chapter_id: Int = 0,
    val chapter_name: String = "",
    val show_page: String = "",
    val comment_status: Int = 0,
    val lanting_type: Int = 0,
    val image: String = "",
    val frame_url: String = "",
    val upvote_num: String = "",
    var has_vote: Int = 0,
    val is_up_wall: Int = 0,
    @SerializedName("is_high_price")
    private val high_price: String = ""
) {
    /** 是否高价课："1" 是 */
    fun is_high_price(): String = high_price
}
