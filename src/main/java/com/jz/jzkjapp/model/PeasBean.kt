package com.jz.jzkjapp.model

/**
 * 我的知豆：余额、签到提醒与盲盒状态（字段值均为 "0"/"1" 形式的字符串）
 */
data class PeasBean(
    val user_beans: String = "",
    val daily_remind: String = "",
    val can_open_box: String = "",
    val box_switch: String = "",
    val box_beans: String = "",
    val box_anime: String? = null
)
