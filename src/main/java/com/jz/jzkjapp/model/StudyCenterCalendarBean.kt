package com.jz.jzkjapp.model

import com.google.gson.annotations.SerializedName

/**
 * 学习中心的课程日历（分页）
 */
data class StudyCenterCalendarBean(
    val current_page: Int = 1,
    val total_page: Int = 1,
    val list: List<StudyCenterCalendarListBean>? = null
) {
    /**
     * 日历中的一节课；is_readable "1" 为已解锁（未解锁时 task_time 为解锁时间），
     * is_today "1" 为今天，is_learn "1" 为已学
     */
    data class StudyCenterCalendarListBean(
        val chapter_id: String = "",
        val day: String = "",
        val task_day: String = "",
        val task_time: String = "",
        val is_readable: String = "",
        @SerializedName("is_today")
        private val today: String = "",
        @SerializedName("is_learn")
        private val learn: String = ""
    ) {
        /** 是否已解锁："1" 是 */
        @JvmName("readableFlag")
        fun is_readable(): String = is_readable

        /** 是否今天："1" 是 */
        fun is_today(): String = today

        /** 是否已学："1" 是 */
        fun is_learn(): String = learn
    }
}
