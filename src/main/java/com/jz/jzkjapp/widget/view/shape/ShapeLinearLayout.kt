package com.jz.jzkjapp.widget.view.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout on a rounded background (see [ShapeBackground] for the layout attributes) whose
 * fill, gradient and outline code can change per row.
 */
class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val shape = ShapeBackground(this, attrs)

    /** Fills the background with [color] (an ARGB value). */
    fun setBgColor(color: Int) = shape.setSolidColor(color)

    /** Fills the background with a gradient from [currentColor] to [endColor]. */
    fun setGradientBackground(
        currentColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) = shape.setGradient(currentColor, endColor, orientation)

    /** Outlines the background [width] px wide in [color]; 0 removes the outline. */
    fun setStroke(width: Int, color: Int) = shape.setStroke(width, color)
}
