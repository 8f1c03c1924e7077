package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import java.util.Locale

/**
 * The play progress bar of the audio players: a SeekBar (progress and max in seconds) whose
 * thumb is a rounded label showing "played/total" as mm:ss. While it is pressed the players stop
 * pushing progress into it; the new position is taken when the drag ends.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** Progress callbacks of this bar; [onProgressChanged] only reports drags by the user. */
    interface OnIndicatorSeekBarChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }

    private val density = resources.displayMetrics.density
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF00C8C8.toInt()
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }
    private val labelRect = RectF()

    init {
        // The label is drawn instead of the default thumb.
        thumb = null
        val pad = (LABEL_HALF_WIDTH_DP * density).toInt()
        setPadding(pad, paddingTop, pad, paddingBottom)
    }

    fun setOnSeekBarChangeListener(listener: OnIndicatorSeekBarChangeListener?) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) listener?.onProgressChanged(seekBar, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = "${format(progress)}/${format(max)}"
        val halfWidth = textPaint.measureText(text) / 2 + 6 * density
        val halfHeight = 8 * density
        val trackWidth = width - paddingLeft - paddingRight
        val fraction = if (max > 0) progress.toFloat() / max else 0f
        val centerX = (paddingLeft + trackWidth * fraction)
            .coerceIn(halfWidth, (width - halfWidth).coerceAtLeast(halfWidth))
        val centerY = height / 2f
        labelRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
        labelPaint.alpha = if (isEnabled) 255 else 128
        canvas.drawRoundRect(labelRect, halfHeight, halfHeight, labelPaint)
        val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, centerX, baseline, textPaint)
    }

    private fun format(value: Int): String {
        val seconds = value.coerceAtLeast(0)
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
    }

    private companion object {
        const val LABEL_HALF_WIDTH_DP = 40
    }
}
