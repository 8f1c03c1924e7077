package com.jz.jzkjapp.model

/**
 * 书院“我的”页：个人信息、学分、零钱、心情与读后感条数和今日打卡状态。
 * show_pocket_money 为 1 时显示零钱 total_money。
 */
data class AcademyMineDataBean(
    val headimgurl: String = "",
    val nickname: String = "",
    val grade_name: String = "",
    val school_open_string: String = "",
    val my_score: Int = 0,
    val show_pocket_money: Int = 0,
    val total_money: String = "",
    val mood_num: Int = 0,
    val book_comment_num: Int = 0,
    val clock_status: Int = 0
)
