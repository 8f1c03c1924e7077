package com.jz.jzkjapp.model

/**
 * 学习时长统计：累计时长、天数、每日时长（图表用）与分享二维码
 */
data class StudyTimeBean(
    val listen_len: String = "",
    val listen_days: String = "",
    val share_qrcode: String? = null,
    val day_list: List<DayListBean> = emptyList()
) {
    /**
     * 一天的学习时长；date 为横轴标签
     */
    data class DayListBean(
        val date: String = "",
        val time: String = "0"
    )
}
