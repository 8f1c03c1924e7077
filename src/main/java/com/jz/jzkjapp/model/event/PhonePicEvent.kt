package com.jz.jzkjapp.model.event

import android.graphics.Bitmap

/**
 * 拍摄完成的 RxBus 事件：type 0 为照片，1 为视频（附首帧 firstFrame）；path 为文件路径
 */
data class PhonePicEvent(
    val type: Int = 0,
    val path: String? = null,
    val firstFrame: Bitmap? = null
)
