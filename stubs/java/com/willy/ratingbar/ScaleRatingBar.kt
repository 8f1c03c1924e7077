// Stand-in for SimpleRatingBar (com.willy.ratingbar): a row of stars showing a rating.
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws [NUM_STARS] stars, filled up to [rating] (fractions fill part of a star). When the view is
 * clickable (android:clickable="true"), a tap or drag picks a whole-star rating, read back through
 * [rating].
 */
open class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = EMPTY_COLOR }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = FILLED_COLOR }
    private val starPath = Path()

    /** The rating shown, 0..[NUM_STARS]. */
    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, NUM_STARS.toFloat())
            invalidate()
        }

    /**
     * Only the standard view attributes reach this view; none of the library's own srb_ attributes
     * (star count, rating, step size, star drawables) are read here, while SimpleRatingBar applies
     * them from XML.
     */
    init {
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val defaultStar = (16 * density).toInt()
        val h = resolveSize(defaultStar + paddingTop + paddingBottom, heightMeasureSpec)
        val star = h - paddingTop - paddingBottom
        val w = resolveSize(star * NUM_STARS + (NUM_STARS - 1) * (star / 4) + paddingLeft + paddingRight, widthMeasureSpec)
        setMeasuredDimension(w, h)
    }

    private fun starSize(): Float {
        val availW = (width - paddingLeft - paddingRight).toFloat()
        val availH = (height - paddingTop - paddingBottom).toFloat()
        // Stars are separated by a quarter of their size.
        return min(availH, availW / (NUM_STARS + (NUM_STARS - 1) / 4f))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = starSize()
        if (size <= 0f) return
        val gap = size / 4f
        for (i in 0 until NUM_STARS) {
            val left = paddingLeft + i * (size + gap)
            val top = paddingTop.toFloat()
            buildStar(left, top, size)
            canvas.drawPath(starPath, emptyPaint)
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(left, top, left + size * fill, top + size)
                canvas.drawPath(starPath, filledPaint)
                canvas.restore()
            }
        }
    }

    private fun buildStar(left: Float, top: Float, size: Float) {
        starPath.reset()
        val cx = left + size / 2
        val cy = top + size / 2
        val outer = size / 2
        val inner = outer * 0.4f
        for (k in 0 until 10) {
            val r = if (k % 2 == 0) outer else inner
            val angle = Math.toRadians((-90 + k * 36).toDouble())
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (k == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isClickable || !isEnabled) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val size = starSize()
                if (size > 0f) {
                    val stars = ((event.x - paddingLeft) / (size * 1.25f)).toInt() + 1
                    rating = stars.coerceIn(0, NUM_STARS).toFloat()
                }
                if (event.action == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private companion object {
        /**
         * The star count is fixed at five in this stub; SimpleRatingBar lets it be set through
         * srb_numStars or setNumStars.
         */
        const val NUM_STARS = 5
        const val EMPTY_COLOR = 0xFFE0E0E0.toInt()
        const val FILLED_COLOR = 0xFFFFB400.toInt()
    }
}
