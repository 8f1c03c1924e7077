package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 获得会员勋章的弹窗数据：medal_type 为 1 时动画序号取 stage，否则取 5 + stage；theme 为标题，content 为说明，
 * 分享时用 medal_grade_id。随发布结果经 Intent 传递，需可序列化。
 */
data class VipMedalPopupBean(
    val medal_type: Int = 0,
    val stage: Int = 0,
    val theme: String? = "",
    val content: String? = "",
    val medal_grade_id: String = ""
) : Serializable
