package com.jz.jzkjapp.model

/**
 * 打卡中心滚动展示的一位随机打卡用户。
 */
data class CheckInCenterRandomUserBean(
    val nickname: String = "",
    val avatarurl: String = ""
)
