/*
 * Draws a rounded rectangle in a single color and reports the same rounded shape as the view
 * outline, so a view using it can clip to its corners. onBoundsChange caches the bounds in both
 * float and integer form, and draw and getOutline read them with the same radius.
 */
package com.jz.jzkjapp.widget.view.shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * 圆角矩形 的 drawable
 */
class OutlineRoundDrawable(private val radiusDp:Float,private val bgColorInt:Int):Drawable() {

    private val paint : Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBoundsF: RectF = RectF()
    private val mBoundsI: Rect = Rect()

    init {
        paint.color = bgColorInt
    }

    override fun onBoundsChange(bounds: Rect?) {
        bounds?.let { mBoundsF.set(it); mBoundsI.set(it)  }
    }

    override fun getOutline(outline: Outline) {
        outline.setRoundRect(mBoundsI,radiusDp)
    }

    /**
     * Until bounds are set, the cached rectangle is all zeros, so nothing visible is drawn.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(mBoundsF,radiusDp,radiusDp,paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}
