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
}
