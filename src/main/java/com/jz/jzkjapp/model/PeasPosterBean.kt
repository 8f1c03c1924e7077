package com.jz.jzkjapp.model

/**
 * 知豆签到海报：连续天数、签到时间与海报、二维码图片
 */
data class PeasPosterBean(
    val continue_days: String = "",
    val hour_minute: String = "",
    val day: String = "",
    val year_month: String = "",
    val background_image: String = "",
    val qrcode_image: String = ""
)
