package com.jz.jzkjapp.widget.view.shape

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * The rounded background shared by the shape views: a GradientDrawable with a solid colour or a
 * two-colour gradient, an optional stroke and corner radii.
 *
 * A layout describes it with the framework's shape attributes on the view itself:
 * `android:radius` (or `android:topLeftRadius` … `android:bottomRightRadius`),
 * `android:solidColor`, `android:startColor` + `android:endColor` (+ `android:angle`: 0 left to
 * right, 90 bottom to top, 180 right to left, 270 top to bottom), `android:strokeColor`,
 * `android:strokeWidth`. Without any of them the view keeps the background the layout gave it
 * until code calls one of the setters.
 */
internal class ShapeBackground(private val view: View, attrs: AttributeSet?) {

    private val drawable = GradientDrawable()
    private var strokeWidth = 0
    private var strokeColor = Color.TRANSPARENT

    init {
        var described = false
        if (attrs != null) {
            val a = view.context.obtainStyledAttributes(attrs, ATTRS)
            val radius = a.getDimension(INDEX_RADIUS, 0f)
            val corners = floatArrayOf(
                a.getDimension(INDEX_TOP_LEFT, radius),
                a.getDimension(INDEX_TOP_RIGHT, radius),
                a.getDimension(INDEX_BOTTOM_RIGHT, radius),
                a.getDimension(INDEX_BOTTOM_LEFT, radius)
            )
            if (corners.any { it > 0f }) {
                setCorners(corners)
                described = true
            }
            if (a.hasValue(INDEX_START_COLOR) && a.hasValue(INDEX_END_COLOR)) {
                drawable.orientation = orientationOf(a.getInt(INDEX_ANGLE, 0))
                drawable.colors = intArrayOf(
                    a.getColor(INDEX_START_COLOR, Color.TRANSPARENT),
                    a.getColor(INDEX_END_COLOR, Color.TRANSPARENT)
                )
                described = true
            } else if (a.hasValue(INDEX_SOLID_COLOR)) {
                drawable.setColor(a.getColor(INDEX_SOLID_COLOR, Color.TRANSPARENT))
                described = true
            } else {
                drawable.setColor(Color.TRANSPARENT)
            }
            if (a.hasValue(INDEX_STROKE_WIDTH) || a.hasValue(INDEX_STROKE_COLOR)) {
                strokeWidth = a.getDimensionPixelSize(INDEX_STROKE_WIDTH, 0)
                strokeColor = a.getColor(INDEX_STROKE_COLOR, Color.TRANSPARENT)
                drawable.setStroke(strokeWidth, strokeColor)
                described = true
            }
            a.recycle()
        } else {
            drawable.setColor(Color.TRANSPARENT)
        }
        if (described) view.background = drawable
    }

    /** Fills the shape with one colour, replacing any gradient. */
    fun setSolidColor(color: Int) {
        drawable.setColor(color)
        apply()
    }

    /** Fills the shape with a gradient from [startColor] to [endColor] along [orientation]. */
    fun setGradient(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation) {
        drawable.orientation = orientation
        drawable.colors = intArrayOf(startColor, endColor)
        apply()
    }

    /** Outlines the shape; a width of 0 removes the outline. */
    fun setStroke(width: Int, color: Int) {
        strokeWidth = width
        strokeColor = color
        drawable.setStroke(width, color)
        apply()
    }

    private fun setCorners(corners: FloatArray) {
        if (corners.all { it == corners[0] }) {
            drawable.cornerRadius = corners[0]
        } else {
            // top-left, top-right, bottom-right, bottom-left; each as an x/y pair.
            drawable.cornerRadii = floatArrayOf(
                corners[0], corners[0], corners[1], corners[1],
                corners[2], corners[2], corners[3], corners[3]
            )
        }
    }

    private fun apply() {
        if (view.background !== drawable) view.background = drawable else drawable.invalidateSelf()
    }

    private companion object {
        // obtainStyledAttributes needs the ids in ascending order.
        val ATTRS = intArrayOf(
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.angle,
            android.R.attr.radius,
            android.R.attr.topLeftRadius,
            android.R.attr.topRightRadius,
            android.R.attr.bottomLeftRadius,
            android.R.attr.bottomRightRadius,
            android.R.attr.solidColor,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth
        )
        const val INDEX_START_COLOR = 0
        const val INDEX_END_COLOR = 1
        const val INDEX_ANGLE = 2
        const val INDEX_RADIUS = 3
        const val INDEX_TOP_LEFT = 4
        const val INDEX_TOP_RIGHT = 5
        const val INDEX_BOTTOM_LEFT = 6
        const val INDEX_BOTTOM_RIGHT = 7
        const val INDEX_SOLID_COLOR = 8
        const val INDEX_STROKE_COLOR = 9
        const val INDEX_STROKE_WIDTH = 10

        fun orientationOf(angle: Int): GradientDrawable.Orientation = when (((angle % 360) + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }
}
