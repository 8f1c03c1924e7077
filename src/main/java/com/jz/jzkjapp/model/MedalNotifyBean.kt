package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 新获得勋章的通知；is_show 1 时弹窗。可随发布结果经 Intent 传递，需可序列化。
 */
data class MedalNotifyBean(
    val is_show: Int = 0,
    val title: String = "",
    val total_ticket_value: String? = null,
    val list: List<ListBean> = emptyList()
) : Serializable {
    /**
     * 一枚新勋章；poster 为分享海报地址，type 2 的勋章不显示等级
     */
    data class ListBean(
        val medal_name: String = "",
        val medal_grade_name: String = "",
        val medal_grade_title: String = "",
        val content: String = "",
        val type: Int = 0,
        val image: String = "",
        val poster: String = ""
    ) : Serializable
}
