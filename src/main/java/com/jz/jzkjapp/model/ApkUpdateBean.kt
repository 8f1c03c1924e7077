package com.jz.jzkjapp.model

/**
 * 安装包更新信息；version 为服务端最新版本号，大于本机版本号时提示升级。
 */
data class ApkUpdateBean(
    val version: Int = 0
)
