/*
 * Shows an image cropped to a circle: the view fills itself with the image by centre-crop, and an
 * outline provider describes a centred circle that the view then clips its drawing to.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image (an avatar or cover) cropped to the largest circle that fits the view. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // For a 120×80 view, size is 80, left 20 and top 0, so the circle spans x 20..100.
                val size = minOf(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setOval(left, top, left + size, top + size)
            }
        }
        // Without this, the outline only shapes the shadow and the image still draws square.
        clipToOutline = true
    }
}
