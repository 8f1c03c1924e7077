package com.jz.jzkjapp.model

/**
 * 书院视频章节：视频地址、简介、同书的章节列表、推荐与打卡提示。
 * clock_status 为 3 时需要上报观看进度；clock_layout 1..3 时显示打卡提示条（2 可点去补卡）。
 */
data class AcademyVideoInfoBean(
    val chapter_id: String = "",
    val product_id: String = "",
    val product_type: String = "",
    val name: String = "",
    val desc: String = "",
    val cover: String = "",
    val video_url: String = "",
    val class_qrCode: String = "",
    val is_recommend: Int = 0,
    val recommend_name: String? = null,
    var clock_status: Int = 0,
    val clock_layout: Int = 0,
    val clock_layout_text: String? = null,
    val study_days: Int = 0,
    val study_port: String = "",
    val list: List<ListBean> = emptyList()
) {
    /**
     * 章节列表的一项；can_listen 为 0 表示未解锁，check 标记当前播放的章节。
     */
    data class ListBean(
        val chapter_id: String = "",
        val title: String = "",
        val can_listen: Int = 0,
        var check: Boolean = false
    )
}
