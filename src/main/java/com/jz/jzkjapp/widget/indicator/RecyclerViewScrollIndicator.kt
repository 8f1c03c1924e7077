/*
 * Draws a full-width rounded track and, over it, a thumb sized and placed from the bound list's
 * horizontal scroll range, extent and offset. bindRecyclerView moves one scroll listener from the
 * old list to the new one, and each scroll only invalidates, so all the maths happens in onDraw.
 * The thumb is drawn only when a list is bound and reports a positive range and extent.
 */
package com.jz.jzkjapp.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A short track under a horizontally scrolling list with a thumb that shows how far the list has
 * been scrolled and how much of it is in view.
 */
class RecyclerViewScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFEDEDED.toInt() }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF00C8C8.toInt() }
    private val rect = RectF()
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            invalidate()
        }
    }

    /** Follows [recyclerView]'s horizontal scrolling. */
    fun bindRecyclerView(recyclerView: RecyclerView?) {
        // Detaches from the previous list so that its scrolling no longer redraws this view.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height as radius gives both shapes round ends.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val rv = recyclerView ?: return
        val range = rv.computeHorizontalScrollRange()
        val extent = rv.computeHorizontalScrollExtent()
        // The list has not measured anything yet, so only the track shows.
        if (range <= 0 || extent <= 0) return
        // The thumb width is the visible share of the content, at least as wide as it is tall and
        // at most full width. Example: width 100, extent 300, range 1200 gives 25.
        val thumbWidth = (width * extent.toFloat() / range).coerceIn(height.toFloat(), width.toFloat())
        // At least 1 avoids dividing by zero when all content fits (range equals extent).
        val maxOffset = (range - extent).coerceAtLeast(1)
        // Example: offset 450 of maxOffset 900 gives 0.5, so left is (100 - 25) * 0.5 = 37.5.
        val left = (width - thumbWidth) * (rv.computeHorizontalScrollOffset().toFloat() / maxOffset).coerceIn(0f, 1f)
        rect.set(left, 0f, left + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }
}
