package com.jz.jzkjapp.model

/**
 * 某月的知豆收支：收入合计、支出合计与明细
 */
data class PeasDetailListBean(
    val add_sum: Double? = null,
    val sub_sum: Double? = null,
    val list: List<PeasLogListBean.PeasList>? = null
)
