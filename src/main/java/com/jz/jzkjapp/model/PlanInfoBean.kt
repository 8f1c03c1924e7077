package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 听书会员的伴读计划信息；banner_type 2 为社群二维码、3 为社群链接；
 * is_vip/is_survey 决定头部展示。经 Bundle 传给头部页面，需可序列化。
 */
data class PlanInfoBean(
    val is_vip: Int = 0,
    val is_survey: Int = 0,
    val banner_type: Int = 0,
    val community_img: String = "",
    val community_link: String = "",
    val qrcode: String = "",
    val vip_msg: String = "",
    val month: Int = 0,
    val month_desc: String = "",
    val week_type: Int = 0,
    val week_type_desc: String = "",
    val week_day_desc: String = "",
    val name: String = "",
    val date: String = "",
    val learning: Learning? = null
) : Serializable {
    /**
     * 本周正在听的书
     */
    data class Learning(
        val product_id: Int = 0,
        val product_type: Int = 0,
        val name: String = "",
        val cover: String = "",
        val desc: String = "",
        val learn_progress: String = ""
    ) : Serializable
}
