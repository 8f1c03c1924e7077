package com.jz.jzkjapp.model

/**
 * 页面说明文案
 */
data class PageLinkBean(
    val content: String = ""
)
