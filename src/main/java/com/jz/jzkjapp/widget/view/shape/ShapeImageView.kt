package com.jz.jzkjapp.widget.view.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view on a rounded background (see [ShapeBackground] for the layout attributes): a
 * coloured dot or a fading shade behind or under an image.
 */
class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val shape = ShapeBackground(this, attrs)

    /** Fills the background with [color] (an ARGB value). */
    fun setBgColor(color: Int) = shape.setSolidColor(color)

    /** Fills the background with a gradient from [currentColor] to [endColor]. */
    fun setGradientBackground(
        currentColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) = shape.setGradient(currentColor, endColor, orientation)
}
