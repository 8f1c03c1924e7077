package com.jz.jzkjapp.model

/**
 * 直播专栏详情：专栏信息与其中的直播
 */
data class LiveTopicDetailBean(
    val title: String? = null,
    val desc: String? = null,
    val cover: String? = null,
    val broadcast_count: Int = 0,
    val view_count: Int = 0,
    val broadcast_list: List<Broadcast> = emptyList()
) {
    /**
     * 专栏中的一场直播；live_status 0 未开始、1 直播中、2 已结束；is_record 1 表示有回放
     */
    data class Broadcast(
        val id: String = "",
        val name: String? = null,
        val cover: String? = null,
        val start_time: String? = null,
        val live_status: Int = 0,
        val view_num: Int = 0,
        val is_record: Int = 0
    )
}
