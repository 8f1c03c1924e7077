package com.jz.jzkjapp.widget.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * Month grid of the live programme calendar: a day with lives gets a small dot under its number,
 * the chosen day a filled circle. [clearSelectCalendar] removes the highlight when the list, not
 * the calendar, decides the day shown.
 */
class LiveProgramListMonthView(context: Context) : MonthView(context) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dotRadius = 2.5f * resources.displayMetrics.density

    /** Removes the selected day's highlight. */
    fun clearSelectCalendar() {
        mCurrentItem = -1
        invalidate()
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        dotPaint.color = calendar.schemes?.firstOrNull()?.shcemeColor?.takeIf { it != 0 }
            ?: calendar.schemeColor.takeIf { it != 0 } ?: mSelectedPaint.color
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - dotRadius * 3, dotRadius, dotPaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val paint = when {
            isSelected -> mSelectTextPaint
            !calendar.isCurrentMonth -> mOtherMonthTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            else -> mCurMonthTextPaint
        }
        canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, y + mItemHeight / 2f + mTextBaseLine, paint)
    }
}
