package com.jz.jzkjapp.model

/**
 * 网络诊断要检测的一个域名
 */
data class NetDetectInfoBean(
    val domain: String = ""
)
