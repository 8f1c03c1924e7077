package com.jz.jzkjapp.model

/**
 * 视频的原始宽高（服务端以字符串返回，调用方用 toJZInt 转换）。
 */
data class VideoWidthHeightBean(
    val width: String? = "",
    val height: String? = ""
)
