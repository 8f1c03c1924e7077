package com.jz.jzkjapp.model

/**
 * 刷新登录态返回的新令牌
 */
data class RefreshLoginBean(
    val refresh_token: String? = null,
    val security_key: String? = null
)
