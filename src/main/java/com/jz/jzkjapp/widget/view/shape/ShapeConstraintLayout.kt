package com.jz.jzkjapp.widget.view.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout on a rounded background (see [ShapeBackground] for the layout attributes),
 * used for cards whose fill and outline mark the checked state.
 */
class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val shape = ShapeBackground(this, attrs)

    /** Fills the background with [color] (an ARGB value). */
    fun setBgColor(color: Int) = shape.setSolidColor(color)

    /** Outlines the background [width] px wide in [color]. */
    fun setStrokeWidthColor(width: Int, color: Int) = shape.setStroke(width, color)
}
