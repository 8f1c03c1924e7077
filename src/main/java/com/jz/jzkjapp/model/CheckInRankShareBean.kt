package com.jz.jzkjapp.model

/**
 * 打卡中心分享海报数据：打卡时间、连续天数、排名与超过的百分比；time_type "1" 为早起，
 * on_rank 为 "1" 时上榜；qrcode_image 为海报二维码。
 */
data class CheckInRankShareBean(
    val time_type: String = "",
    val hour_minute: String = "",
    val continue_days: String = "",
    val ranking: String = "",
    val percentage: String = "",
    val on_rank: String = "",
    val qrcode_image: String = ""
)
