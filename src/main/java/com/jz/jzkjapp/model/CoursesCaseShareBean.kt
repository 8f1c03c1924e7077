package com.jz.jzkjapp.model

import android.graphics.Bitmap

/**
 * 案例分享海报的内容：案例正文截成的图片和海报上的二维码。
 */
data class CoursesCaseShareBean(
    val bitmap: Bitmap? = null,
    val qrcode: String = ""
)
