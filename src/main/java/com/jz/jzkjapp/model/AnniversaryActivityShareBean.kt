package com.jz.jzkjapp.model

/**
 * 活动分享信息（周年庆等活动页）：分享标题、副标题、图标和链接。
 */
data class AnniversaryActivityShareBean(
    val title: String = "",
    val subtitle: String = "",
    val logo: String = "",
    val share_link: String = ""
)
