package com.jz.jzkjapp.model

/**
 * 会员成长勋章分享海报数据：用户昵称与头像、勋章图与海报背景、说明文字 text（HTML）、二维码内容 qrcode；
 * medal_type 为 1（成长阶段勋章）时按 stage 选文字颜色。
 */
data class VipMedalShareBean(
    val nickname: String? = "",
    val headimg: String = "",
    val medal_image: String = "",
    val medal_poster: String = "",
    val text: String = "",
    val qrcode: String = "",
    val medal_type: Int = 0,
    val stage: Int = 0
)
