/*
 * Changes brightness by drawing the source through a colour matrix onto a new bitmap. Callers set
 * brightness and then call handleImage, and the source is never changed.
 */
package com.jz.jzkjapp.ui.work.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * 写字作品照片的调整：对原图按 [brightness]（0–255，127 为原样）调亮度，每次都从原图生成新图。
 */
class PhotoEnhance(private val source: Bitmap?) {

    /** 调整类型：亮度。 */
    val Enhance_Brightness = 0

    /** 亮度，0 最暗、127 不变、255 最亮。 */
    var brightness = NORMAL_BRIGHTNESS

    /** 按 [type] 生成调整后的图；没有原图或类型不认识时为 null。 */
    fun handleImage(type: Int): Bitmap? {
        val src = source ?: return null
        // Enhance_Brightness (0) is the only type accepted.
        if (type != Enhance_Brightness) return null
        // The offset is added to red, green and blue, and alpha is kept. For example, 200 gives
        // +73 and 0 gives -127; values outside 0–255 are clamped first.
        val offset = (brightness.coerceIn(0, 255) - NORMAL_BRIGHTNESS).toFloat()
        val matrix = ColorMatrix(
            floatArrayOf(
                1f, 0f, 0f, 0f, offset,
                0f, 1f, 0f, 0f, offset,
                0f, 0f, 1f, 0f, offset,
                0f, 0f, 0f, 1f, 0f
            )
        )
        // A fresh bitmap on each call means repeated adjustments never build up on earlier
        // results.
        val result = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        Canvas(result).drawBitmap(src, 0f, 0f, paint)
        return result
    }

    companion object {
        private const val NORMAL_BRIGHTNESS = 127
    }
}
