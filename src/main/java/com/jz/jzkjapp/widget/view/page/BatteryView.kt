package com.jz.jzkjapp.widget.view.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small text in the reader's header or footer (chapter title, time, page number). As a battery
 * ([setBattery]) it draws a battery outline around the charge level.
 */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    private var battery = -1

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
    }

    /** Shows [level] (0..100) as a battery. */
    fun setBattery(level: Int) {
        battery = level.coerceIn(0, 100)
        val pad = (4 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad * 2, 0)
        text = battery.toString()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (battery < 0 || layout == null) return
        outline.color = currentTextColor
        outline.strokeWidth = resources.displayMetrics.density
        val d = resources.displayMetrics.density
        val textWidth = paint.measureText(text.toString())
        val top = baseline + paint.fontMetrics.ascent
        val bottom = baseline + paint.fontMetrics.descent
        rect.set(paddingLeft - 2 * d, top, paddingLeft + textWidth + 2 * d, bottom)
        canvas.drawRect(rect, outline)
        canvas.drawRect(rect.right, rect.centerY() - 2 * d, rect.right + 2 * d, rect.centerY() + 2 * d, outline)
    }
}
