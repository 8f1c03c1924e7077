package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A CommonViewpager that leaves a horizontal gesture to a child (a horizontal list or banner)
 * while that child says it consumes the touch, so the child scrolls instead of the pages.
 */
class CommonSoftViewpager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CommonViewpager(context, attrs) {

    private var isChildConsumeTouchEvent = false

    /** Set by a child on touch down (true) and once the gesture is no longer its own (false). */
    fun setIsChildConsumeTouchEvent(consume: Boolean) {
        isChildConsumeTouchEvent = consume
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isChildConsumeTouchEvent) return false
        return super.onInterceptTouchEvent(ev)
    }
}
