package com.jz.jzkjapp.model

/**
 * 打卡签到的奖励：award_num 为本次获得的知豆，history_wall_award_num 为去成长墙发布后可再得的知豆；
 * is_finish_history_wall_task 为 "1" 时已完成成长墙任务（不再引导）。
 */
data class CheckInCenterSignInBean(
    val award_num: Int = 0,
    val history_wall_award_num: Int = 0,
    val is_finish_history_wall_task: String = ""
)
