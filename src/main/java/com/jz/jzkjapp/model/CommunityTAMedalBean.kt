package com.jz.jzkjapp.model

/**
 * 他人主页“学习”页的成就：注册天数、本周/累计收听时长文字、勋章与证书数量及图标。
 */
data class CommunityTAMedalBean(
    val register_day: String = "",
    val week_listen_len_text: String = "",
    val listen_len_text: String = "",
    val medal_num: String = "",
    val medal_icon: String = "",
    val certificate_num: String = "",
    val certificate_icon: String = ""
)
