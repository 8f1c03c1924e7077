/*
 * Draws five star paths in a row and fills the first selectedNumber of them. Touches map the x
 * position to a star count, which is clamped to 1..5. That count is written to selectedNumber,
 * whose setter redraws the view and notifies the listener only on a real change. Its size comes
 * from the star size and gap, scaled by screen density.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * Five stars for rating a teacher's feedback: a tap or drag selects 1..5 whole stars and reports
 * the number to [OnStarChangeListener]. With [justShow] the stars only display [selectedNumber].
 */
class JzRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told whenever the number of selected stars changes (position is the last star's index). */
    interface OnStarChangeListener {
        fun onStarChanged(selectedNumber: Float, position: Int)
    }

    /** Display only: touches do not change the rating. */
    var justShow: Boolean = false

    /** Selected stars, 0..5. */
    var selectedNumber: Float = 0f
        set(value) {
            // Clamps to 0..5 and returns early on an equal value, so a drag within one star does
            // not call the listener again. The position passed is count − 1: 3 stars give 2, and 0
            // stars give −1.
            val clamped = value.coerceIn(0f, STAR_COUNT.toFloat())
            if (field == clamped) return
            field = clamped
            invalidate()
            listener?.onStarChanged(clamped, clamped.toInt() - 1)
        }

    private var listener: OnStarChangeListener? = null
    private val density = resources.displayMetrics.density
    private val starSize = 24 * density
    private val gap = 8 * density
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFB300.toInt() }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE0E0E0.toInt() }
    private val star = Path()

    fun setOnStarChangeListener(listener: OnStarChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five stars and four gaps: at density 2 this is 5×48 + 4×16 = 304 px plus padding.
        // resolveSize lets the parent's spec cap or override it.
        val w = (STAR_COUNT * starSize + (STAR_COUNT - 1) * gap).toInt() + paddingLeft + paddingRight
        val h = starSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until STAR_COUNT) {
            val cx = paddingLeft + i * (starSize + gap) + starSize / 2
            val cy = paddingTop + starSize / 2
            buildStar(cx, cy, starSize / 2)
            // Star i is lit when i < selectedNumber, so 3 lights indices 0, 1 and 2.
            canvas.drawPath(star, if (i < selectedNumber) onPaint else offPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch go to other views when the bar is display-only or
        // disabled.
        if (justShow || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Keeps a scrolling parent from taking over the drag across the stars.
                parent?.requestDisallowInterceptTouchEvent(true)
                val x = event.x - paddingLeft
                // Each slot is a star plus the gap after it. At density 2 a slot is 64 px, so x =
                // 100 gives 1 + 1 = 2 stars. A touch in the left padding truncates toward zero and
                // still gives 1.
                val count = (x / (starSize + gap)).toInt() + 1
                selectedNumber = count.coerceIn(1, STAR_COUNT).toFloat()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun buildStar(cx: Float, cy: Float, r: Float) {
        star.reset()
        // Ten points alternate between the outer radius and 0.4 of it, 36° apart, starting at −90°
        // so the first point is at the top.
        val inner = r * 0.4f
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) r else inner
            val angle = Math.toRadians((-90 + k * 36).toDouble())
            val px = cx + (radius * cos(angle)).toFloat()
            val py = cy + (radius * sin(angle)).toFloat()
            if (k == 0) star.moveTo(px, py) else star.lineTo(px, py)
        }
        star.close()
    }

    private companion object {
        const val STAR_COUNT = 5
    }
}
