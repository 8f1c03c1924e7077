package com.jz.jzkjapp.model

/**
 * 一份隐私/用户协议：title 在更新弹窗中会被改写为带书名号的形式，link 为协议地址
 */
data class PrivacyBean(
    var title: String? = null,
    val link: String? = null
)
