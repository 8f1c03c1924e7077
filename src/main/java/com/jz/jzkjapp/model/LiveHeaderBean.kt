/*
 * Holds the live-list page header: an optional pinned live plus the count of lives in each status,
 * all kept as the strings received. Live redefines equality so that two instances match by live_id
 * alone.
 */
package com.jz.jzkjapp.model

/**
 * 直播列表页头部：置顶直播与各状态的数量
 */
data class LiveHeaderBean(
    val live: Live? = null,
    val living_count: String? = null,
    val trailer_count: String? = null,
    val finish_count: String? = null
) {
    /**
     * 一场直播；live_status "0" 未开始、"1" 直播中、"2" 已结束；view_mode 2 为竖屏。
     * 两场直播 live_id 相同即视为同一场。
     */
    data class Live(
        val live_id: String = "",
        val live_title: String = "",
        val live_desc: String = "",
        val thumb: String = "",
        val cover: String = "",
        val live_status: String = "",
        var is_appointment: String = "",
        val appointment_count: String = "",
        val appointment_user: List<AppointmentUser> = emptyList(),
        val play_count: String = "",
        val start_time_text: String = "",
        val live_duration: String = "",
        val view_mode: Int = 0
    ) {
        /**
         * Only live_id is compared, so a refreshed copy with a new status or appointment count
         * still equals the old one, for example in a list's contains or indexOf.
         */
        override fun equals(other: Any?): Boolean = other is Live && other.live_id == live_id

        /**
         * Hashes live_id alone to stay consistent with equals, so a set or map key keeps every
         * copy of one live as a single entry.
         */
        override fun hashCode(): Int = live_id.hashCode()
    }

    /**
     * 已预约用户
     */
    data class AppointmentUser(
        val avatarurl: String = ""
    )
}
