package com.jz.jzkjapp.widget.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat

/**
 * A rounded panel of [bgColor] casting a soft shadow of [shadowColor] [shadowRadius] px wide,
 * moved by ([offsetX], [offsetY]); used under share panels. Install it with [setShadowDrawable].
 */
class ShadowDrawable(
    private val bgColor: Int,
    private val radius: Int,
    private val shadowColor: Int,
    private val shadowRadius: Int,
    private val offsetX: Int,
    private val offsetY: Int
) : Drawable() {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val rect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The panel is inset by the shadow's spread so the shadow stays inside the view.
        rect.set(
            (bounds.left + shadowRadius - minOf(offsetX, 0)).toFloat(),
            (bounds.top + shadowRadius - minOf(offsetY, 0)).toFloat(),
            (bounds.right - shadowRadius - maxOf(offsetX, 0)).toFloat(),
            (bounds.bottom - shadowRadius - maxOf(offsetY, 0)).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), shadowPaint)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), bgPaint)
    }

    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        bgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
        bgPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /** Gives [view] a [ShadowDrawable] background (drawn in software, which shadows need). */
        @JvmStatic
        fun setShadowDrawable(
            view: View,
            bgColor: Int,
            radius: Int,
            shadowColor: Int,
            shadowRadius: Int,
            offsetX: Int,
            offsetY: Int
        ) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            ViewCompat.setBackground(view, ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY))
        }
    }
}
