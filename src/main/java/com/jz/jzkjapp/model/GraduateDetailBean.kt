package com.jz.jzkjapp.model

/**
 * 书院毕业详情：头像、全年级综合排名与成长记录。
 */
data class GraduateDetailBean(
    val headimgurl: String = "",
    val graderank: Int = 0,
    val graduate: List<GraduateBean> = emptyList()
) {
    /**
     * 一条成长记录
     */
    data class GraduateBean(
        val date: String = "",
        val title: String = "",
        val content: String? = null
    )
}
