package com.jz.jzkjapp.model

/**
 * 学习计划某月的日历：年、月与每天是否在计划内（is_plan 0 为不在计划内）
 */
data class StudyPlanCalendarBean(
    val year: String = "",
    val month: String = "",
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一天；date 为当月第几天
     */
    data class ListBean(
        val date: String = "",
        val is_plan: Int = 0
    )
}
