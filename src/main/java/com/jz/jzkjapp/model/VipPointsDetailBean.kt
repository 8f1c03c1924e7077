package com.jz.jzkjapp.model

/**
 * 听书会员积分明细的一条记录：来源说明、积分变动（如 "+5"）与时间。
 */
data class VipPointsDetailBean(
    val title: String = "",
    val point: String = "",
    val create_time: String = ""
)
