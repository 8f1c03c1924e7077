package com.jz.jzkjapp.model

/**
 * 成长印记：说明文字与印记列表
 */
data class MineStudyStampBean(
    val text: String? = null,
    val list: List<ListBean>? = null
) {
    /**
     * 一条成长印记；点击以 plan_id 打开该计划的印记
     */
    data class ListBean(
        val plan_id: String? = null,
        val cover: String = "",
        val title: String = "",
        val date: String = "",
        val study_days: Int = 0
    )
}
