package com.jz.jzkjapp.widget.view.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view on a rounded background (see [ShapeBackground] for the layout attributes) whose
 * fill, gradient and outline code can change, e.g. a button turning grey once used.
 */
class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = ShapeBackground(this, attrs)

    /** Fills the background with [color] (an ARGB value, not a resource id). */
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
