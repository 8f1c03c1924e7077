package com.jz.jzkjapp.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [spacing] px between the cells of a grid of [spanCount] columns. [includeEdge] also puts the gap
 * on the left and right outer edges; [includeVerticalEdge] also puts it above the first row and below
 * every row. Cells give up equal widths so the columns stay equal.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val includeVerticalEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        if (includeVerticalEdge) {
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
