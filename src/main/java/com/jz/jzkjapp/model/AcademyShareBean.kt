package com.jz.jzkjapp.model

/**
 * 书院分享信息（打卡、周测、证书、奖学金等海报与链接）：daka_days 打卡天数；term 期数、rector 院长、
 * seal_url 印章图用于学员 / 毕业证书；start_time 为入学时间（秒级时间戳），*_time_text 为证书上的日期文字；
 * exam_score、exam_percent（超越的用户比例文字）、exam_bg 用于周测海报。
 */
data class AcademyShareBean(
    val jz_app_name: String = "",
    val product_id: String = "",
    val product_type: String = "",
    val share_h5_link: String = "",
    val zf_link: String = "",
    val daka_days: Int = 0,
    val term: String = "",
    val rector: String = "",
    val seal_url: String = "",
    val start_time: Long = 0,
    val start_time_text: String = "",
    val end_time_text: String = "",
    val graduate_time_text: String = "",
    val exam_score: Int = 0,
    val exam_percent: String = "",
    val exam_bg: String = ""
)
