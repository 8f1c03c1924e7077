package com.jz.jzkjapp.model

/**
 * 学习计划中的一节。status：0 未解锁，其余可听（2 已完成，-1 缺卡）；is_today 为 1 表示今日任务；
 * type 为 1 是练习/周测，exam_status 为 1 表示已考完；is_special 为 1 时按 special_type
 * 打开 1 音频 2 直播（live_id） 3 视频 4 讨论。
 */
data class AcademyStudyPlanChapterBean(
    val id: String = "",
    val book_id: String = "",
    val week: String = "",
    val title: String = "",
    val status: Int = 0,
    val is_today: Int = 0,
    val type: Int = 0,
    val exam_status: Int = 0,
    val is_special: Int = 0,
    val special_type: Int = 0,
    val live_id: String = ""
)
