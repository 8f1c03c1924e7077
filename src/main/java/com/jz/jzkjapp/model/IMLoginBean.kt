package com.jz.jzkjapp.model

/**
 * 腾讯云 IM 登录凭证
 */
data class IMLoginBean(
    val sdk_app_id: Int = 0,
    val user_id: String = "",
    val user_sig: String = ""
)
