package com.jz.jzkjapp.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so the nearest item lines up with the list's left edge after a
 * fling or drag (free scrolling, unlike the one-page-at-a-time [PagerSnapLeftAlignHelper]).
 */
class LeftLinearSnapHelper : LinearSnapHelper() {

    private var helper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val h = horizontalHelper(layoutManager)
            out[0] = h.getDecoratedStart(targetView) - h.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        findStartView(layoutManager, horizontalHelper(layoutManager))

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

    companion object {
        /**
         * The item to align: the first visible one, or the next when less than half of it shows;
         * none once the list's end is reached.
         */
        internal fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
            val manager = layoutManager as? LinearLayoutManager ?: return null
            val first = manager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return null
            if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) return null
            val view = manager.findViewByPosition(first) ?: return null
            val visible = helper.getDecoratedEnd(view)
            return if (visible >= helper.getDecoratedMeasurement(view) / 2 && visible > 0) view
            else manager.findViewByPosition(first + 1)
        }
    }
}
