package com.jz.jzkjapp.model

/**
 * 听书会员打卡日历：活动时间 start_time ~ end_time（yyyy.MM.dd），is_start 为 1 表示活动已开始（否则 day 天后统一开学），
 * can_lockin 1 听完可打卡（等待日志上传）、2 已打卡可分享海报、3 可手动打卡；lockin_day 为已打卡天数；
 * calendar 为 year 年 month 月的日历（按周分行，分页 page / total_page）；bonus_* 为瓜分奖金相关状态与弹窗。
 */
data class VipCalendarInfoBean(
    val task_id: String? = null,
    val rule: String? = null,
    val credit: String? = null,
    val start_time: String? = null,
    val end_time: String? = null,
    val is_start: Int? = null,
    var can_lockin: Int? = null,
    val lockin_day: Int? = null,
    val day: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    val page: Int? = null,
    val total_page: Int? = null,
    val calendar: List<List<Day>>? = null,
    val poster: String? = null,
    val qrcode: String? = null,
    val bonus_status: Int? = null,
    val bonus_text: String? = null,
    val bonus_text_url: String? = null,
    val bonus_popup: BonusPopup? = null
) {
    /**
     * 日历中的一天；day 为空表示占位格，is_start 与 readable 均为 1 时可打卡，is_lockin 为 1 已打卡
     */
    data class Day(
        val day: String? = null,
        val is_start: Int? = null,
        val readable: Int? = null,
        val is_lockin: Int? = null,
        val is_today: Int? = null
    )

    /**
     * 瓜分奖金弹窗：popup_type 1 分给我啦、2 扫码分奖（qrcode + text）、3 未达成分奖条件
     */
    data class BonusPopup(
        val popup_type: Int? = null,
        val title: String? = null,
        val brief: String? = null,
        val button_text: String? = null,
        val bonus_img: String? = null,
        val h5_url: String? = null,
        val qrcode: String? = null,
        val text: String? = null
    )
}
