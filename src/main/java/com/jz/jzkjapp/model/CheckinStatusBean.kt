package com.jz.jzkjapp.model

/**
 * 书院今日打卡状态。study_status：0 未开课 1 学习中 2 已结课；clock_status：0 可打卡 1 已打卡 2 可补卡
 * 3 未听完；study_type 为 1 时今日是周测；is_public 为 1 时是公开课，按 special_type 打开
 * 1 音频 2 直播（live_id） 3 视频 4 讨论；buka_residuetime 为剩余补卡秒数（为空不显示倒计时）；
 * modal 为进入页面时的提醒弹窗。活动打卡页还用到积分、活动时间、累计打卡天数和提示文案 text。
 */
data class CheckinStatusBean(
    val today_bookid: String = "",
    val today_chapterid: String = "",
    val study_status: Int = 0,
    val study_type: Int = 0,
    val clock_status: Int = 0,
    val is_public: Int = 0,
    val special_type: Int = 0,
    val live_id: String = "",
    val week: Int = 0,
    val show_repaire_cardNum: Int = 0,
    val repaire_cardnum: String = "",
    val buka_residuetime: Long? = null,
    val modal: Modal? = null,
    val total_point: String = "",
    val activity_time: String = "",
    val clock_days: Int = 0,
    val text: List<String>? = null
) {
    /** 提醒弹窗：说明、按钮文字，点击后按 order_type 去补卡该书该章。 */
    data class Modal(
        val remark: String = "",
        val btn_text: String = "",
        val book_id: String = "",
        val chapter_id: String = "",
        val order_type: Int = 0
    )
}
