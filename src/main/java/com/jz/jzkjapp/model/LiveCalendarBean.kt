package com.jz.jzkjapp.model

/**
 * 直播节目单日历：一个月中每天是否有直播
 */
data class LiveCalendarBean(
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一天；date 为 yyyy-MM-dd，has_live 大于 0 表示当天有直播
     */
    data class ListBean(
        val date: String = "",
        val has_live: Int = 0
    )
}
