package com.jz.jzkjapp.model

/**
 * 每日学习分享海报
 */
data class MineStudyDailyShareBean(
    val nickname: String = "",
    val score: String? = null,
    val share_text: String = "",
    val days_text: String = "",
    val share_poster: String = "",
    val qrcode: String = "",
    val list: List<TaskList> = emptyList()
) {
    /**
     * 当天完成的一项学习
     */
    data class TaskList(
        val title: String = "",
        val time: String = "",
        val recent_text: String = ""
    )
}
