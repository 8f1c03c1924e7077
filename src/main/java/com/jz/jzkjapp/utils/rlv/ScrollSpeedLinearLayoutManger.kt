package com.jz.jzkjapp.utils.rlv

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * @describe 控制滚动速度的LM
 */
internal class ScrollSpeedLinearLayoutManger(
    context: Context, speed: Float = 1f
) : LinearLayoutManager(context) {

    /**
     * One scroller is reused for every smooth scroll. SNAP_TO_START makes the target item stop
     * aligned to the start edge on both axes instead of the nearest edge.
     */
    private var linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ScrollSpeedLinearLayoutManger.computeScrollVectorForPosition(
                targetPosition
            )
        }

        // The result is milliseconds per pixel, so a larger speed scrolls slower. displayMetrics
        // is ignored, so the speed is the same on every density. With speed 1f, 600px takes about
        // 600ms.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speed
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State, position: Int
    ) {
        // Any exception from starting the scroll is swallowed, so a failed smooth scroll is
        // silently dropped.
        try {
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        } catch (e: Exception) {
        }
    }

    /** Kept for the scrollers [runSmoothScroller] makes. */
    private val scrollerContext: Context = context

    /**
     * Scrolls smoothly [toPosition] items on from the current page and lines the target item up
     * by [snapMode] ([SNAP_TO_END]: the target ends at the bottom edge, so the next page fills
     * the view). Scrolling one view height takes about [animTime] ms. Once the first visible item
     * is past [offset], the list first jumps back to the start, so an endless list keeps turning.
     * [doOnSpringEnd] runs when the scroll stops.
     */
    fun runSmoothScroller(
        toPosition: Int,
        snapMode: Int,
        offset: Int,
        animTime: Long,
        doOnSpringEnd: (() -> Unit)?
    ) {
        if (itemCount == 0) return
        val first = findFirstVisibleItemPosition()
        val jumpBack = first > offset
        if (jumpBack) scrollToPositionWithOffset(0, 0)
        val base = (if (snapMode == SNAP_TO_END) findLastVisibleItemPosition() else first) - (if (jumpBack) first else 0)
        val target = (base.coerceAtLeast(0) + toPosition).coerceAtMost(itemCount - 1)
        val extent = (if (orientation == VERTICAL) height else width).coerceAtLeast(1)
        val scroller = object : LinearSmoothScroller(scrollerContext) {
            override fun getVerticalSnapPreference(): Int = snapMode

            override fun getHorizontalSnapPreference(): Int = snapMode

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
                this@ScrollSpeedLinearLayoutManger.computeScrollVectorForPosition(targetPosition)

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                animTime.toFloat() / extent

            override fun onStop() {
                super.onStop()
                doOnSpringEnd?.invoke()
            }
        }
        scroller.targetPosition = target
        startSmoothScroll(scroller)
    }

    companion object {
        /** The target item stops at the end (bottom or right) edge. */
        const val SNAP_TO_END = LinearSmoothScroller.SNAP_TO_END

        /** Duration of a one-page scroll, in ms. */
        const val TIME_LONG = 800L
    }
}
