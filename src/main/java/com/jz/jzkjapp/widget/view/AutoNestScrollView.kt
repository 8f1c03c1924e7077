/*
 * ScrollView that keeps its scrolling ancestors from taking over a touch gesture while it can
 * still scroll. dispatchTouchEvent blocks interception on down and releases it on up. During a
 * move it blocks the direct parent only while the scroll position lies strictly inside the range
 * measured in onMeasure. getScrollParent finds and caches the nearest ScrollView or
 * NestedScrollView ancestor.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

class AutoNestScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var parentView: ViewParent? = this

    // 最大y轴偏移量
    private var maxY = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Largest scroll offset, which needs a child at index 0; it is zero or negative when the
        // content fits, so every move then releases the parent.
        maxY = getChildAt(0).measuredHeight - measuredHeight
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                (getScrollParent() as? ViewParent)?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                (getScrollParent() as? ViewParent)?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                // With maxY 300, a scrollY of 150 keeps the gesture here, while 0 or 300 lets the
                // parent intercept, so a swipe past the top or bottom passes outward.
                if (scrollY in 1 until maxY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * On the first call parentView is this view, so the method walks up and stores the first
     * ScrollView or NestedScrollView ancestor in parentView. Later calls return that stored view
     * without walking, unless it is itself an AutoNestScrollView, in which case the walk continues
     * from it. If the walk reaches the root, parentView becomes null and every later call returns
     * null.
     */
    private fun getScrollParent(): Any? {
        if (parentView is AutoNestScrollView) {
            while (true) {
                parentView = parentView?.parent
                if (parentView == null) {
                    return null
                } else if (parentView is ScrollView) {
                    return if (parentView is ScrollView) parentView else null
                } else if (parentView is NestedScrollView) {
                    return if (parentView is NestedScrollView) parentView else null
                }
            }
        } else if (parentView is ScrollView) {
            return if (parentView is ScrollView) parentView else null
        } else if (parentView is NestedScrollView) {
            return if (parentView is NestedScrollView) parentView else null
        }
        return null
    }
}
