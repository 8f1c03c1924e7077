package com.jz.jzkjapp.model

/**
 * 书院打卡日历：本月/本年（首次进入时跳到该月）、今天的日期（yyyy-MM-dd）和当月每天的打卡状态。
 */
data class CheckInCalendarBean(
    val this_year: String? = null,
    val this_month: String? = null,
    val today: String = "",
    val month: List<MonthBean>? = null
) {
    /** 一个月：month_num 为 yyyy-MM，month 为逐日状态。 */
    data class MonthBean(
        val month_num: String = "",
        val month: List<DayBean>? = null
    )

    /**
     * 一天的打卡状态。type：1 已打卡 2 未打卡 3 可补卡 4 今天；chapter_type 为 1 时是练习/周测；
     * is_special 为 1 时按 special_type 打开 1 音频 2 直播（live_id） 3 视频 4 讨论。
     */
    data class DayBean(
        val date: Int = 0,
        val type: Int = 0,
        val book_id: String? = null,
        val chapter_id: String? = null,
        val chapter_type: Int = 0,
        val is_special: Int = 0,
        val special_type: Int = 0,
        val live_id: String = ""
    )
}
