// Stand-in for ShapeView (com.hjq.shape): builds a view's shape background.
package com.hjq.shape.builder

import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * The shape background of one view: a rectangle or oval with a solid colour or a 2-3 colour
 * gradient, corner radii and a stroke. Settings are read from the layout's `shape_*` attributes
 * (see [ShapeAttrs]) and can be changed in code; [intoBackground] puts the result on the view.
 */
class ShapeDrawableBuilder(private val view: View) {

    /** GradientDrawable.RECTANGLE or GradientDrawable.OVAL. */
    var shapeType: Int = GradientDrawable.RECTANGLE

    /** The fill colour, used when no gradient colours are set. */
    var solidColor: Int = 0

    private var gradientColors: IntArray? = null
    private var gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
    private var radii = FloatArray(4) // top-left, top-right, bottom-right, bottom-left
    private var strokeColor = 0
    private var strokeWidth = 0

    /** Fills with a gradient from [startColor] to [endColor] instead of the solid colour. */
    fun setSolidGradientColors(startColor: Int, endColor: Int): ShapeDrawableBuilder {
        gradientColors = intArrayOf(startColor, endColor)
        return this
    }

    /** Fills with a gradient through three colours instead of the solid colour. */
    fun setSolidGradientColors(startColor: Int, centerColor: Int, endColor: Int): ShapeDrawableBuilder {
        gradientColors = intArrayOf(startColor, centerColor, endColor)
        return this
    }

    /** Builds the drawable from the current settings. */
    fun buildBackgroundDrawable(): GradientDrawable = GradientDrawable().also { d ->
        d.shape = shapeType
        val colors = gradientColors
        if (colors != null) {
            d.orientation = gradientOrientation
            d.colors = colors
        } else {
            d.setColor(solidColor)
        }
        if (shapeType == GradientDrawable.RECTANGLE && radii.any { it > 0f }) {
            d.cornerRadii = floatArrayOf(
                radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]
            )
        }
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor)
    }

    /** Sets the built drawable as the view's background. */
    fun intoBackground() {
        view.background = buildBackgroundDrawable()
    }

    /** Applies the layout's shape attributes; true when any was given. */
    internal fun readAttributes(attrs: AttributeSet?): Boolean {
        var start: Int? = null
        var center: Int? = null
        var end: Int? = null
        val any = ShapeAttrs.read(view, attrs) { a: TypedArray, index, name ->
            when (name) {
                "shape_type" -> shapeType = if (a.getInt(index, 0) == 1) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                "shape_solidColor" -> solidColor = a.getColor(index, 0)
                "shape_radius" -> a.getDimension(index, 0f).let { r -> radii = floatArrayOf(r, r, r, r) }
                "shape_topLeftRadius" -> radii[0] = a.getDimension(index, 0f)
                "shape_topRightRadius" -> radii[1] = a.getDimension(index, 0f)
                "shape_bottomRightRadius" -> radii[2] = a.getDimension(index, 0f)
                "shape_bottomLeftRadius" -> radii[3] = a.getDimension(index, 0f)
                "shape_strokeColor" -> strokeColor = a.getColor(index, 0)
                "shape_strokeWidth" -> strokeWidth = a.getDimensionPixelSize(index, 0)
                "shape_solidGradientStartColor" -> start = a.getColor(index, 0)
                "shape_solidGradientCenterColor" -> center = a.getColor(index, 0)
                "shape_solidGradientEndColor" -> end = a.getColor(index, 0)
                "shape_solidGradientOrientation" -> gradientOrientation = when (a.getInt(index, 0)) {
                    1 -> GradientDrawable.Orientation.TOP_BOTTOM
                    2 -> GradientDrawable.Orientation.RIGHT_LEFT
                    3 -> GradientDrawable.Orientation.BOTTOM_TOP
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
            }
        }
        val s = start
        val e = end
        if (s != null && e != null) {
            val c = center
            gradientColors = if (c != null) intArrayOf(s, c, e) else intArrayOf(s, e)
        }
        return any
    }
}
