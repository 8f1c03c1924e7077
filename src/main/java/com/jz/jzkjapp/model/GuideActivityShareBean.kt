package com.jz.jzkjapp.model

/**
 * “我的”页引导活动的分享链接。
 */
data class GuideActivityShareBean(
    val title: String? = null,
    val desc: String? = null,
    val link: String? = null,
    val logo: String? = null
)
