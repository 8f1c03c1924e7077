package com.jz.jzkjapp.model

/**
 * 手机号已绑定多个微信时可选的一个微信账号；login_spm 用于提交所选账号，isCheck 为本地选中状态。
 */
data class BindBean(
    val nickname: String = "",
    val avatarurl: String = "",
    val login_spm: String = "",
    var isCheck: Boolean = false
)
