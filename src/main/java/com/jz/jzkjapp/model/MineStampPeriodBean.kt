/*
 * Holds the study-period poster data and turns its flat yyyy-MM-dd study days into Monday-first
 * month grids. transformCalendarList parses each date and groups the days by month in ascending
 * order. It pads the first week with blank cells and fills missing days as not studied.
 */
package com.jz.jzkjapp.model

import java.util.Calendar

/**
 * 学习周期海报：头像昵称、问候语、打卡日历与本周期学习记录
 */
data class MineStampPeriodBean(
    val avatarurl: String = "",
    val nickname: String = "",
    val share_text: String = "",
    val greet_text: String = "",
    val greet_icon: String? = null,
    val score: String? = null,
    val study_days: String = "",
    val share_poster: String = "",
    val qrcode: String = "",
    val calendar: List<DateList> = emptyList(),
    val study_data: List<StudyData> = emptyList()
) {
    /**
     * 日历中的一天；接口中 date 为 yyyy-MM-dd，is_study "1" 表示当天有学习
     */
    data class DateList(
        val date: String = "",
        val is_study: String = ""
    )

    /**
     * 一条学习记录；days_text 中的 {days} 替换为天数 days
     */
    data class StudyData(
        val title: String = "",
        val recent_text: String = "",
        val days: String? = null,
        val days_text: String = ""
    )

    /**
     * 按月整理后的日历：calendars 按周一开头排成七列，月初空位用日期为空的 [DateList] 补齐，
     * date 为当月第几天
     */
    data class TransformCalendar(
        val yearMonthTitle: String = "",
        val calendars: List<DateList> = emptyList()
    )

    companion object {
        /**
         * 把接口返回的日期列表按月分组，排成周一开头的月历；同一月中第一天到最后一天之间
         * 接口没有给出的日期按未学习补齐，无法解析的日期忽略
         */
        fun transformCalendarList(calendar: MutableList<DateList>): MutableList<TransformCalendar> {
            val days = calendar.mapNotNull { item ->
                val parts = item.date.split("-").mapNotNull { it.trim().toIntOrNull() }
                // Year and month fold into one sortable key: 2021-05-17 gives key 202105 and day
                // 17. A date without exactly three numeric parts is dropped.
                if (parts.size == 3) Triple(parts[0] * 100 + parts[1], parts[2], item) else null
            }
            val result = mutableListOf<TransformCalendar>()
            days.groupBy { it.first }.toSortedMap().forEach { (yearMonth, monthDays) ->
                val year = yearMonth / 100
                val month = yearMonth % 100
                // If a day appears twice, the later entry's is_study wins.
                val studied = monthDays.associate { it.second to it.third.is_study }
                val first = monthDays.minOf { it.second }
                val last = monthDays.maxOf { it.second }
                // Example: 2021-05-01 is a Saturday, so DAY_OF_WEEK is 7 and (7+5)%7 = 5. Five
                // blank cells come before it.
                val firstWeekday = Calendar.getInstance().run {
                    clear()
                    set(year, month - 1, first)
                    // Calendar.SUNDAY 为 1，换成周一为 0 的列号
                    (get(Calendar.DAY_OF_WEEK) + 5) % 7
                }
                val cells = mutableListOf<DateList>()
                repeat(firstWeekday) { cells.add(DateList()) }
                // The grid spans only the earliest through the latest listed day, not the whole
                // month.
                for (day in first..last) {
                    cells.add(DateList(day.toString(), studied[day] ?: "0"))
                }
                result.add(TransformCalendar("${year}年${month}月", cells))
            }
            return result
        }
    }
}
