package com.melrenia.des.extension

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrenia.des.utils.DensityUtil
import kotlin.math.max
import kotlin.math.min

/**
 * Adds [space] dp of empty space between the items, following the layout manager: between rows
 * of a vertical list, between columns of a horizontal one, and between both rows and columns of a
 * grid. With [includeEdge] the same space also goes before the first and after the last item (for
 * a grid: around the outer rows and columns too).
 */
fun RecyclerView.addSpaceDivider(space: Float, includeEdge: Boolean) {
    addItemDecoration(SpaceItemDecoration(DensityUtil.dp2px(space), includeEdge))
}

/** Removes every decoration added with [addSpaceDivider]. */
fun RecyclerView.removeSpaceDivider() {
    for (i in itemDecorationCount - 1 downTo 0) {
        if (getItemDecorationAt(i) is SpaceItemDecoration) removeItemDecorationAt(i)
    }
}

/** A 1px line in [colorRes] after each item; after the last one too when [drawLast]. */
fun RecyclerView.addDivider(@ColorRes colorRes: Int, drawLast: Boolean) {
    addDivider(colorRes, 0, drawLast)
}

/** As [addDivider], with the line inset by [marginDp] dp at both ends. */
fun RecyclerView.addDivider(@ColorRes colorRes: Int, marginDp: Int, drawLast: Boolean) {
    val drawable = ColorDrawable(ContextCompat.getColor(context, colorRes))
    addItemDecoration(LineItemDecoration(drawable, 1, DensityUtil.dp2px(marginDp), drawLast))
}

/** As [addDivider], with the line inset by [marginDp] dp and [heightDp] dp thick. */
fun RecyclerView.addDivider(@ColorRes colorRes: Int, marginDp: Int, heightDp: Float, drawLast: Boolean) {
    val drawable = ColorDrawable(ContextCompat.getColor(context, colorRes))
    val thickness = max(1, DensityUtil.dp2px(heightDp))
    addItemDecoration(LineItemDecoration(drawable, thickness, DensityUtil.dp2px(marginDp), drawLast))
}

/** [drawable] as the divider, as thick as its intrinsic size (at least 1px). */
fun RecyclerView.addDivider(drawable: Drawable, drawLast: Boolean) {
    addItemDecoration(LineItemDecoration(drawable, -1, 0, drawLast))
}

/** True when the adapter may be notified now, i.e. the list is not in a layout pass. */
val RecyclerView.isSafeNotifyData: Boolean
    @JvmName("isSafeNotifyDataProperty") get() = !isComputingLayout

/** Function form of [isSafeNotifyData]. */
fun RecyclerView.isSafeNotifyData(): Boolean = !isComputingLayout

/**
 * notifyDataSetChanged now, or right after the current layout pass when the list is computing
 * its layout (where notifying would throw).
 */
fun RecyclerView.runSafeNotifyData() {
    if (isSafeNotifyData()) {
        adapter?.notifyDataSetChanged()
    } else {
        post { adapter?.notifyDataSetChanged() }
    }
}

/**
 * Scrolls so that [position] (of [size] items) comes into view together with its neighbour in
 * the direction of travel, so the next choice is visible too.
 */
fun RecyclerView.scrollByPosition(position: Int, size: Int) {
    if (size <= 0 || position !in 0 until size) return
    val manager = layoutManager as? LinearLayoutManager
    if (manager == null) {
        smoothScrollToPosition(position)
        return
    }
    val first = manager.findFirstVisibleItemPosition()
    val last = manager.findLastVisibleItemPosition()
    val target = when {
        first == RecyclerView.NO_POSITION -> position
        position <= first -> max(position - 1, 0)
        position >= last -> min(position + 1, size - 1)
        else -> return
    }
    smoothScrollToPosition(target)
}

/** Spacing decoration behind [addSpaceDivider]. */
private class SpaceItemDecoration(
    private val space: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
                val firstRow = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0
                gridOffsets(outRect, column, spanCount, firstRow, manager.orientation)
            }
            is StaggeredGridLayoutManager -> {
                val spanCount = manager.spanCount
                val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                val column = if (params?.isFullSpan == true) 0 else params?.spanIndex ?: 0
                val span = if (params?.isFullSpan == true) 1 else spanCount
                gridOffsets(outRect, column, span, position < spanCount, manager.orientation)
            }
            is LinearLayoutManager -> linearOffsets(outRect, position, count, manager.orientation)
            else -> linearOffsets(outRect, position, count, RecyclerView.VERTICAL)
        }
    }

    private fun linearOffsets(outRect: Rect, position: Int, count: Int, orientation: Int) {
        val before = if (position > 0 || includeEdge) space else 0
        val after = if (position == count - 1 && includeEdge) space else 0
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }

    private fun gridOffsets(outRect: Rect, column: Int, spanCount: Int, firstRow: Boolean, orientation: Int) {
        val start: Int
        val end: Int
        if (includeEdge) {
            start = space - column * space / spanCount
            end = (column + 1) * space / spanCount
        } else {
            start = column * space / spanCount
            end = space - (column + 1) * space / spanCount
        }
        val before = if (firstRow) (if (includeEdge) space else 0) else if (includeEdge) 0 else space
        val after = if (includeEdge) space else 0
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, start, after, end)
        } else {
            outRect.set(start, before, end, after)
        }
    }
}

/**
 * Line decoration behind [addDivider]: [divider] drawn [thickness] px thick (-1: the drawable's
 * own size) after each item, inset by [margin] px at both ends.
 */
private class LineItemDecoration(
    private val divider: Drawable,
    thickness: Int,
    private val margin: Int,
    private val drawLast: Boolean
) : RecyclerView.ItemDecoration() {

    private val size = if (thickness >= 0) max(thickness, 1) else max(
        max(divider.intrinsicHeight, divider.intrinsicWidth), 1
    )

    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    private fun hasLine(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        return drawLast || position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasLine(parent, view)) {
            outRect.setEmpty()
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (vertical) {
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                divider.setBounds(
                    parent.paddingLeft + margin, top,
                    parent.width - parent.paddingRight - margin, top + size
                )
            } else {
                val left = child.right + params.rightMargin + child.translationX.toInt()
                divider.setBounds(
                    left, parent.paddingTop + margin,
                    left + size, parent.height - parent.paddingBottom - margin
                )
            }
            divider.draw(canvas)
        }
    }
}
