package com.jz.jzkjapp.model

/**
 * 物流详情：快递公司、单号与轨迹
 */
data class LogisticsDetailBean(
    val com: String = "",
    val num: String = "",
    val data: List<Detail> = emptyList()
) {
    /**
     * 一条物流轨迹；time 在页面上会被改写为“时间\n日期”的显示格式
     */
    data class Detail(
        var time: String? = null,
        val context: String = ""
    )
}
