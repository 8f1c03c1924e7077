package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 不能滑动的recyclerView
 *
 */
open class NoScrollRecyclerView : RecyclerView {
    /**
     * Instantiates a new No scroll recycler view.
     *
     * @param context the context
     */
    constructor(context: Context) : super(context)

    /**
     * Instantiates a new No scroll recycler view.
     *
     * @param context    the context
     * @param attributes the attrs
     */
    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    /**
     * Instantiates a new No scroll recycler view.
     *
     * @param context    the context
     * @param attributes the attrs
     * @param defStyle   the def style
     */
    constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(
        context, attributes, defStyle
    )

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return true
    }
}
