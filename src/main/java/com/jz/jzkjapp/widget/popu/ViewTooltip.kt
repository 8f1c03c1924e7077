package com.jz.jzkjapp.widget.popu

import android.view.View

/**
 * A bubble with a short tip pointing at a view (a price hint over the buy button, a coupon expiry
 * over the "mine" tab). Built with [on] and the chained settings, then [show]n; [close] hides it.
 */
class ViewTooltip private constructor(anchor: View) : TooltipPopup(anchor) {

    /** Side of the anchor the bubble sits on. */
    enum class Position { TOP, BOTTOM }

    fun position(position: Position) = apply {
        side = if (position == Position.TOP) Side.TOP else Side.BOTTOM
    }

    /** Bubble colour (ARGB). */
    fun color(color: Int) = apply { bubbleColor = color }

    fun withShadow(withShadow: Boolean) = apply { shadow = withShadow }

    /** Whether a tap on the bubble closes it. */
    fun clickToHide(clickToHide: Boolean) = apply { hideOnClick = clickToHide }

    /** Gap in px between the anchor and the arrow's tip. */
    fun distanceWithView(distance: Int) = apply { this.distance = distance }

    /** Closes the bubble by itself [duration] ms after showing when [autoHide]. */
    fun autoHide(autoHide: Boolean, duration: Long) = apply {
        this.autoHide = autoHide
        autoHideMillis = duration
    }

    /** Corner radius in px. */
    fun corner(corner: Int) = apply { this.corner = corner.toFloat() }

    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply {
        padding[0] = left
        padding[1] = top
        padding[2] = right
        padding[3] = bottom
    }

    fun text(text: CharSequence?) = apply { this.text = text }

    fun setTextGravity(gravity: Int) = apply { textGravity = gravity }

    fun textColor(color: Int) = apply { textColor = color }

    fun textSize(unit: Int, size: Float) = apply {
        textSizeUnit = unit
        textSize = size
    }

    /** Shows [view] instead of a text. */
    fun customView(view: View) = apply { customView = view }

    /** False: no box or arrow is drawn, the custom view brings its own look. */
    fun setIsShowBg(isShowBg: Boolean) = apply { showBackground = isShowBg }

    /** Called each time the bubble closes. */
    fun onHide(listener: () -> Unit) = apply { onHideListener = listener }

    companion object {
        /** A tooltip for [view], shown above it unless told otherwise. */
        @JvmStatic
        fun on(view: View): ViewTooltip = ViewTooltip(view)
    }
}
