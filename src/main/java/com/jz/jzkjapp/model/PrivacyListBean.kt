package com.jz.jzkjapp.model

/**
 * 协议更新信息：最新协议版本与更新的协议列表
 */
data class PrivacyListBean(
    val version: String? = null,
    val list: List<PrivacyBean>? = null
)
