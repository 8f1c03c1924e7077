package com.jz.jzkjapp.model

/**
 * 书院分享信息（打卡、周测、证书、奖学金等海报与链接）。
 */
data class AcademyShareBean(
    val jz_app_name: String = "",
    val product_id: String = "",
    val product_type: String = "",
    val share_h5_link: String = "",
    val zf_link: String = ""
)
