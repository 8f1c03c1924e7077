package com.jz.jzkjapp.model

/**
 * 训练营结业证书：营名、证书文案、学员头像与昵称、校长签名及落款、二维码及说明、颁发日期和背景图。
 */
data class CertBean(
    val name: String = "",
    val content: String = "",
    val avatarurl: String = "",
    val nickname: String = "",
    val principal: String = "",
    val principal_desc: String = "",
    val qrcode: String = "",
    val qrcode_desc: String = "",
    val time: String = "",
    val image: String = ""
)
