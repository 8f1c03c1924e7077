// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the drawable of an animation. The sprite
// images are not decoded, so it draws nothing; it has the animation's size.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Holds [videoItem] and the frame being shown; its intrinsic size is the view box. */
class SVGADrawable(val videoItem: SVGAVideoEntity) : Drawable() {

    /** The frame currently shown. */
    var currentFrame: Int = 0
        internal set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    override fun getIntrinsicWidth(): Int = videoItem.viewBoxWidth.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.viewBoxHeight.toInt()

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
