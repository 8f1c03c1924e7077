package com.jz.jzkjapp.model

/**
 * 平台配置：advertising_switch 为 1 且 affected_version 与当前版本相同时按审核（发布）模式处理
 */
data class PlatformConfigBean(
    val advertising_switch: Int = 0,
    val affected_version: String = ""
)
