package com.jz.jzkjapp.widget.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CheckInCenterBean

/**
 * Month grid of the check-in calendar (签到日历): each day carries its [CheckInCenterBean.TimeLine] as
 * its scheme's obj and is drawn with the week strip's looks: the number over the sign state icon
 * (checked, missed and can be made up, not checked), a reward day marked 有奖, today's number in the morning / night accent.
 * A tap opens the award or make-up flow, so the chosen day keeps its state look.
 */
class CheckInMonthView(context: Context) : MonthView(context) {

    private val icons = HashMap<Int, Drawable?>()
    private val iconSize = (22 * resources.displayMetrics.density).toInt()
    private val rewardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF5233")
        textSize = 9 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.RIGHT
    }

    private fun timeLine(calendar: Calendar) = calendar.schemes?.firstOrNull()?.obj as? CheckInCenterBean.TimeLine

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean = false

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val item = timeLine(calendar) ?: return
        val res = when (item.sign_status) {
            CheckInCenterBean.SIGN_CHECK -> R.mipmap.icon_clocked
            CheckInCenterBean.SIGN_REISSUE -> R.mipmap.icon_unclocked
            else -> if (item.is_today == "1") R.mipmap.icon_to_clock else R.mipmap.icon_to_clock_not_today
        }
        val size = minOf(iconSize, mItemHeight / 2)
        val left = x + (mItemWidth - size) / 2
        val top = y + mItemHeight - size - mItemHeight / 20
        icons.getOrPut(res) { ContextCompat.getDrawable(context, res) }?.run {
            setBounds(left, top, left + size, top + size)
            draw(canvas)
        }
        if (item.is_reward_icon == "1") canvas.drawText("有奖", x + mItemWidth - 2f, y + rewardPaint.textSize, rewardPaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val item = timeLine(calendar)
        val paint = when {
            !calendar.isCurrentMonth -> mOtherMonthTextPaint
            item?.is_today == "1" -> mCurDayTextPaint.apply {
                color = ContextCompat.getColor(context,
                    if (item.time_type == 1) R.color.check_in_award_accent_night else R.color.check_in_award_accent_morning)
            }
            else -> mCurMonthTextPaint
        }
        // With a state icon below, the number sits in the cell's upper part.
        val centre = if (item != null) y + mItemHeight * 0.28f else y + mItemHeight / 2f
        canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, centre + mTextBaseLine, paint)
    }
}
