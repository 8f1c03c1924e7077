package com.jz.jzkjapp.widget.view.stretch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * A ViewPager that can be pulled past its first or last page like a spring: the pages follow the
 * finger at half speed and a "refresh view" set with [setRefreshView] comes in from that side.
 * The [OnStretchListener] hears the pull distance, the release and the return; the banner preview
 * closes itself when the last image is pulled far enough.
 *
 * With [setIsPageEnableClick] false the pages get no touches (the host watches taps through an
 * OnTouchListener on the pager instead), swiping still works.
 */
class StretchPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var leftView: View? = null
    private var rightView: View? = null
    private var listener: OnStretchListener? = null
    private var pageEnableClick = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var direction = DIRECTION_NONE
    /** Current pull in px: positive to the right (first page), negative to the left (last page). */
    private var stretch = 0f
    private var springBack: ValueAnimator? = null

    /** Views shown when pulling right at the first page ([left]) or left at the last ([right]). */
    fun setRefreshView(left: View?, right: View?) {
        leftView?.let { removeView(it) }
        rightView?.let { removeView(it) }
        leftView = left
        rightView = right
        left?.let { attachRefreshView(it) }
        right?.let { attachRefreshView(it) }
        requestLayout()
    }

    fun setOnStretchListener(listener: OnStretchListener?) {
        this.listener = listener
    }

    /** Whether the pages receive touches (and so their own clicks). */
    fun setIsPageEnableClick(enable: Boolean) {
        pageEnableClick = enable
    }

    private fun attachRefreshView(view: View) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        // Added as a decor-less child; this pager lays it out beside the pages itself.
        addView(view, generateDefaultLayoutParams())
        view.visibility = View.INVISIBLE
    }

    private fun isRefreshView(child: View) = child === leftView || child === rightView

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val h = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        val w = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST)
        leftView?.measure(w, h)
        rightView?.measure(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        placeRefreshViews()
    }

    private fun placeRefreshViews() {
        val left = leftView
        if (left != null) {
            val x = scrollX + stretch.toInt() - left.measuredWidth
            left.layout(x, 0, x + left.measuredWidth, left.measuredHeight)
            left.visibility = if (stretch > 0) View.VISIBLE else View.INVISIBLE
        }
        val right = rightView
        if (right != null) {
            val x = scrollX + width + stretch.toInt()
            right.layout(x, 0, x + right.measuredWidth, right.measuredHeight)
            right.visibility = if (stretch < 0) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) lastX = ev.x
        if (!pageEnableClick) {
            // The pager handles every touch; it still swipes.
            super.onInterceptTouchEvent(ev)
            return true
        }
        if (ev.actionMasked == MotionEvent.ACTION_MOVE && startsStretch(ev.x - lastX)) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                springBack?.cancel()
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastX
                if (direction != DIRECTION_NONE || startsStretch(dx)) {
                    lastX = ev.x
                    pull(dx)
                    return true
                }
                return super.onTouchEvent(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (direction != DIRECTION_NONE) {
                    release()
                    return true
                }
            }
        }
        lastX = ev.x
        return super.onTouchEvent(ev)
    }

    /** True when a move of [dx] px pulls past an end that has a refresh view. */
    private fun startsStretch(dx: Float): Boolean {
        if (abs(dx) < touchSlop || direction != DIRECTION_NONE) return direction != DIRECTION_NONE
        val count = adapter?.count ?: return false
        direction = when {
            dx > 0 && currentItem == 0 && leftView != null && !canScrollHorizontally(-1) -> DIRECTION_RIGHT
            dx < 0 && currentItem == count - 1 && rightView != null && !canScrollHorizontally(1) -> DIRECTION_LEFT
            else -> DIRECTION_NONE
        }
        return direction != DIRECTION_NONE
    }

    private fun pull(dx: Float) {
        stretch += dx / 2
        // A pull never turns into one towards the other end.
        stretch = if (direction == DIRECTION_RIGHT) stretch.coerceAtLeast(0f) else stretch.coerceAtMost(0f)
        applyStretch()
        listener?.onScrolled(direction, abs(stretch).toInt())
    }

    private fun applyStretch() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (!isRefreshView(child)) child.translationX = stretch
        }
        placeRefreshViews()
    }

    private fun release() {
        val releasedDirection = direction
        listener?.onRefresh(releasedDirection, abs(stretch).toInt())
        springBack = ValueAnimator.ofFloat(stretch, 0f).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                stretch = it.animatedValue as Float
                applyStretch()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    stretch = 0f
                    applyStretch()
                    listener?.onRelease(releasedDirection)
                }
            })
            start()
        }
        direction = DIRECTION_NONE
    }

    companion object {
        const val DIRECTION_NONE = 0
        /** Pulled to the right at the first page; the left refresh view shows. */
        const val DIRECTION_RIGHT = 1
        /** Pulled to the left at the last page; the right refresh view shows. */
        const val DIRECTION_LEFT = 16
    }
}
