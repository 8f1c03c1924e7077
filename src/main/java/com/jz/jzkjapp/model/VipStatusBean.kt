package com.jz.jzkjapp.model

/**
 * 会员状态（由会员首页数据本地构造，按位置传参）：vip_status 0 未开通、1 开通中、2 已到期、3 已过体验期，
 * expire_date 为到期日，save_money 为累计已省金额，vip_status_tips 为未开通等状态的提示文案。
 */
data class VipStatusBean(
    val is_vip: Int = 0,
    val vip_type: Int = 0,
    val vip_status: Int = 0,
    val expire_date: String = "",
    val save_money: String = "",
    val vip_status_tips: String = ""
)
