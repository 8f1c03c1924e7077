// Stand-in for DanMu (com.anbetter.danmuku): the danmaku surface. It lays the added items out in
// lanes and scrolls them right to left; a tap on a touch-enabled item reports it.
package com.anbetter.danmuku

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.anbetter.danmuku.model.DanMuModel

/**
 * Draws each [DanMuModel] as a line (bitmap, background, text) entering at the right edge of the
 * lane with the most room and moving left by its speed every frame until it has left the view.
 * Nothing moves before [prepare] or after [release]; frames are drawn only while items move.
 */
open class DanMuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Item(val model: DanMuModel, var x: Float, val lane: Int, val width: Float)

    private val items = ArrayList<Item>()
    private val pending = ArrayList<DanMuModel>()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapRect = RectF()
    private val bgRect = Rect()
    private var running = false
    private var hideAll = false
    private var hideNormal = false
    private val laneGap = (4 * resources.displayMetrics.density)

    private var framing = false

    /** One frame: moves the items and asks for the next frame while any is still on its way. */
    private val frame = object : Runnable {
        override fun run() {
            framing = false
            if (!running) return
            step()
            invalidate()
            if (width > 0 && moving()) nextFrame()
        }
    }

    private fun moving() = items.isNotEmpty() || synchronized(pending) { pending.isNotEmpty() }

    private fun nextFrame() {
        if (framing) return
        framing = true
        postOnAnimation(frame)
    }

    /** Starts the frame loop; items added before this wait until it runs. */
    fun prepare() {
        if (running) return
        running = true
        if (moving()) nextFrame()
    }

    /** Queues [model]; it enters on the next frame. */
    fun add(model: DanMuModel) {
        synchronized(pending) { pending.add(model) }
        if (running) nextFrame()
    }

    /** Stops the loop and drops every item. */
    fun release() {
        running = false
        removeCallbacks(frame)
        framing = false
        synchronized(pending) { pending.clear() }
        items.clear()
        invalidate()
    }

    /** Hides (true) or shows again (false) every item. */
    fun hideAllDanMuView(hide: Boolean) {
        hideAll = hide
        invalidate()
    }

    /** Hides (true) or shows again (false) the items below high priority (100). */
    fun hideNormalDanMuView(hide: Boolean) {
        hideNormal = hide
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(frame)
        framing = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (running && moving()) nextFrame()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (running && w > 0 && moving()) nextFrame()
    }

    private fun laneHeight(model: DanMuModel): Float {
        applyText(model)
        val fm = textPaint.fontMetrics
        val textH = fm.descent - fm.ascent + model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom
        return maxOf(textH, model.levelBitmapHeight.toFloat()) + laneGap
    }

    private fun applyText(model: DanMuModel) {
        textPaint.textSize = if (model.textSize > 0) model.textSize.toFloat() else 14 * resources.displayMetrics.scaledDensity
        textPaint.color = model.textColor
    }

    private fun itemWidth(model: DanMuModel): Float {
        applyText(model)
        val text = model.text?.toString() ?: ""
        val bitmapW = if (model.levelBitmap != null) model.levelBitmapWidth.toFloat() else 0f
        return model.marginLeft + bitmapW + model.textBackgroundMarginLeft + model.textMarginLeft +
            textPaint.measureText(text) + model.textBackgroundPaddingRight
    }

    private fun step() {
        if (width == 0 || height == 0) return
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.x -= item.model.speed
            if (item.x + item.width < 0) iterator.remove()
        }
        val incoming = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        for (model in incoming) {
            val laneH = laneHeight(model)
            val lanes = maxOf(1, (height / laneH).toInt())
            // The lane whose last item has moved furthest left gives the new item the most room.
            var best = 0
            var bestRight = Float.MAX_VALUE
            for (lane in 0 until lanes) {
                val right = items.filter { it.lane == lane }.maxOfOrNull { it.x + it.width } ?: -Float.MAX_VALUE
                if (right < bestRight) {
                    bestRight = right
                    best = lane
                }
            }
            items.add(Item(model, width.toFloat(), best, itemWidth(model)))
        }
    }

    private fun visible(model: DanMuModel) = !hideAll && !(hideNormal && model.priority < 100)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (item in items) {
            val model = item.model
            if (!visible(model)) continue
            val laneH = laneHeight(model)
            val top = item.lane * laneH
            applyText(model)
            val fm = textPaint.fontMetrics
            var x = item.x + model.marginLeft
            val bitmap = model.levelBitmap
            if (bitmap != null) {
                bitmapRect.set(x, top, x + model.levelBitmapWidth, top + model.levelBitmapHeight)
                x += model.levelBitmapWidth
            }
            val textH = fm.descent - fm.ascent
            val bgLeft = x + model.textBackgroundMarginLeft
            val bgTop = top + maxOf(0f, (model.levelBitmapHeight - textH - model.textBackgroundPaddingTop - model.textBackgroundPaddingBottom) / 2)
            val textLeft = bgLeft + model.textMarginLeft
            val text = model.text?.toString() ?: ""
            val bgRight = textLeft + textPaint.measureText(text) + model.textBackgroundPaddingRight
            val bgBottom = bgTop + model.textBackgroundPaddingTop + textH + model.textBackgroundPaddingBottom
            model.textBackground?.let {
                bgRect.set(bgLeft.toInt(), bgTop.toInt(), bgRight.toInt(), bgBottom.toInt())
                it.bounds = bgRect
                it.draw(canvas)
            }
            if (bitmap != null && !bitmap.isRecycled) canvas.drawBitmap(bitmap, null, bitmapRect, null)
            canvas.drawText(text, textLeft, bgTop + model.textBackgroundPaddingTop - fm.ascent, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            return items.any { it.model.touchEnabled && visible(it.model) && hit(it, event) }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            val item = items.lastOrNull { it.model.touchEnabled && visible(it.model) && hit(it, event) }
            if (item != null) {
                item.model.touchListener?.callBack(item.model)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun hit(item: Item, event: MotionEvent): Boolean {
        val laneH = laneHeight(item.model)
        val top = item.lane * laneH
        return event.x in item.x..(item.x + item.width) && event.y in top..(top + laneH)
    }
}
