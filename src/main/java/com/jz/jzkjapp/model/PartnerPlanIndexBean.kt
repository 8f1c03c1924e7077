package com.jz.jzkjapp.model

/**
 * 伴读计划列表页数据；is_vip 1 时计划对用户免费
 */
data class PartnerPlanIndexBean(
    val is_vip: Int = 0,
    val plan_list: List<PartnerPlanListBean> = emptyList()
)
