/*
 * Snaps a horizontal RecyclerView page by page so that the snapped card sits flush with the start
 * padding instead of being centred. The card is the one LeftLinearSnapHelper.findStartView picks,
 * and the distance is measured from its decorated start. One OrientationHelper is cached and
 * reused while the layout manager stays the same. Vertical layouts take the parent's snap view but
 * get a zero distance.
 */
package com.jz.jzkjapp.utils

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Page-by-page snapping for horizontal card lists that aligns the current card with the list's
 * left edge instead of centring it.
 */
class PagerSnapLeftAlignHelper : PagerSnapHelper() {

    private var helper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val h = horizontalHelper(layoutManager)
            // Positive when the card starts right of the padding edge, so the list scrolls forward
            // by that gap. The y distance stays 0.
            out[0] = h.getDecoratedStart(targetView) - h.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        if (layoutManager.canScrollHorizontally()) {
            LeftLinearSnapHelper.findStartView(layoutManager, horizontalHelper(layoutManager))
        } else {
            super.findSnapView(layoutManager)
        }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }
}
