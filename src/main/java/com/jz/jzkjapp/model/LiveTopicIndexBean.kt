package com.jz.jzkjapp.model

/**
 * 直播频道首页：轮播、即将开播、直播专栏
 */
data class LiveTopicIndexBean(
    val banner_list: List<BannerInfoBean.Banner>? = null,
    val start_list: List<Start>? = null,
    val subject_list: List<Subject>? = null
) {
    /**
     * 即将开播的一场直播；is_appointment 1 表示已预约（预约后在本地改为 1）
     */
    data class Start(
        val id: String = "",
        val name: String? = null,
        val cover: String? = null,
        val teacher_name: String? = null,
        val start_time: String? = null,
        var is_appointment: Int = 0
    )

    /**
     * 一个直播专栏
     */
    data class Subject(
        val id: String = "",
        val title: String? = null,
        val intro: String? = null,
        val broadcast_list: List<Broadcast> = emptyList()
    )

    /**
     * 专栏中的一场直播；live_status 0 未开始、1 直播中、2 已结束
     */
    data class Broadcast(
        val id: String = "",
        val name: String? = null,
        val cover: String? = null,
        val teacher_name: String? = null,
        val start_time: String? = null,
        val live_status: Int = 0,
        var is_appointment: Int = 0,
        val view_num: Int = 0
    )
}
