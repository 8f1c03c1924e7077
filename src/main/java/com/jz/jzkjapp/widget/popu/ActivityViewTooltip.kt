package com.jz.jzkjapp.widget.popu

import android.view.View

/**
 * The campaign version of [ViewTooltip]: it shows a custom view (an image bubble of the running
 * activity) by itself, without the plain box and arrow, next to a view such as the "mine" tab.
 */
class ActivityViewTooltip private constructor(anchor: View) : TooltipPopup(anchor) {

    /** Side of the anchor the bubble sits on. */
    enum class Position { TOP, BOTTOM }

    init {
        showBackground = false
    }

    fun position(position: Position) = apply {
        side = if (position == Position.TOP) Side.TOP else Side.BOTTOM
    }

    fun customView(view: View) = apply { customView = view }

    fun withShadow(withShadow: Boolean) = apply { shadow = withShadow }

    /** Whether a tap on the bubble closes it. */
    fun clickToHide(clickToHide: Boolean) = apply { hideOnClick = clickToHide }

    /** Gap in px between the anchor and the bubble. */
    fun distanceWithView(distance: Int) = apply { this.distance = distance }

    /** Closes the bubble by itself [duration] ms after showing when [autoHide]. */
    fun autoHide(autoHide: Boolean, duration: Long) = apply {
        this.autoHide = autoHide
        autoHideMillis = duration
    }

    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply {
        padding[0] = left
        padding[1] = top
        padding[2] = right
        padding[3] = bottom
    }

    companion object {
        @JvmStatic
        fun on(view: View): ActivityViewTooltip = ActivityViewTooltip(view)
    }
}
