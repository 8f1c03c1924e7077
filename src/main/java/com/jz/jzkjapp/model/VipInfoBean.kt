package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 听书会员页头部信息：会员状态与到期（expire_type 0 未开通、1 未到期还剩 expire_day 天、2 已过期 expire_day 天），
 * 续费商品 product_id / product_type，学习计划打卡 lockin_id / is_lockin / is_lockin_preview，
 * 以及问卷与打卡提示开关。经 Bundle 传给头部 Fragment 与年度计划页，需可序列化。
 */
data class VipInfoBean(
    val is_vip: Int = 0,
    val expire_type: Int = 0,
    val expire_day: String? = "",
    val product_id: String? = "",
    val product_type: String? = "",
    val lockin_id: String? = "",
    val is_lockin: Int = 0,
    val is_lockin_preview: Int = 0,
    val is_survey: Int = 0,
    val is_show_survey_tips: Int = 0,
    val is_show_lockin_tips: Int = 0
) : Serializable
