package com.jz.jzkjapp.model

/**
 * 年度学习报告：start.is_new 为 1（新用户）时展示 p5，否则展示 p9（含学习时长 learn_len 与超过的用户比例 learn_over）。
 */
data class YearReportBean(
    val start: Start? = null,
    val p5: Page? = null,
    val p9: Page? = null
) {
    /**
     * 报告开场信息
     */
    data class Start(
        val is_new: Int = 0
    )

    /**
     * 报告页：关键词图与描述、海报二维码、参与人数与参与者头像
     */
    data class Page(
        val keyword_img: String? = "",
        val keyword_img1: String? = "",
        val keyword_desc: String? = "",
        val poster_qrcode: String? = "",
        val user_count: String? = "",
        val avatar: List<String> = emptyList(),
        val learn_len: String? = "",
        val learn_over: String? = ""
    )
}
