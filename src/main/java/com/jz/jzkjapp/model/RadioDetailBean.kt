package com.jz.jzkjapp.model

/**
 * 电台详情：富文本介绍与分享信息
 */
data class RadioDetailBean(
    val content: String? = null,
    val share_title: String? = null,
    val share_desc: String? = null,
    val share_link: String? = null,
    val share_img: String? = null
)
