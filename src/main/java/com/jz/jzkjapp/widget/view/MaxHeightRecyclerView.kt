package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that grows with its items up to a maximum height and scrolls beyond it, e.g.
 * the change notes in the update dialogs. The limit is `android:maxHeight` (260dp when absent).
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        maxHeight = a.getDimensionPixelSize(0, (260 * resources.displayMetrics.density).toInt())
        a.recycle()
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mode = MeasureSpec.getMode(heightSpec)
        val size = MeasureSpec.getSize(heightSpec)
        val limit = if (mode == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
        val spec = if (mode == MeasureSpec.EXACTLY && size <= maxHeight) heightSpec
        else MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, spec)
    }
}
