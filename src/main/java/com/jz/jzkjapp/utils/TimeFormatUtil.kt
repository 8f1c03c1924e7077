package com.jz.jzkjapp.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time texts: how long ago something happened, the current time, and the parts of a count-down
 * given in seconds.
 */
object TimeFormatUtil {

    /** Server timestamps in seconds may arrive as Date(seconds); below this they are read as seconds. */
    private const val SECONDS_LIMIT = 100_000_000_000L

    /**
     * "刚刚" under a minute, "x分钟前", "x小时前" within the day, "昨天 HH:mm", "MM-dd" within the
     * year, else "yyyy-MM-dd". A Date built from a seconds timestamp is accepted too.
     */
    fun getInterval(date: Date): String {
        val time = if (date.time in 1 until SECONDS_LIMIT) date.time * 1000 else date.time
        val now = System.currentTimeMillis()
        val diff = now - time
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val today = Calendar.getInstance().apply { timeInMillis = now }
        val sameYear = then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        val dayDiff = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        return when {
            diff < 60_000L -> "刚刚"
            diff < 3_600_000L -> "${diff / 60_000L}分钟前"
            sameYear && dayDiff == 0 -> "${diff / 3_600_000L}小时前"
            sameYear && dayDiff == 1 -> "昨天 " + format("HH:mm", time)
            sameYear -> format("MM-dd", time)
            else -> format("yyyy-MM-dd", time)
        }
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    fun getNowTime(): String = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())

    /** Whole days in [seconds]. */
    fun getCountdownDay(seconds: Int): String = (seconds.coerceAtLeast(0) / 86400).toString()

    /** Hours within the day, two digits: 90061 s (1 day 1:01:01) gives "01". */
    fun getCountdownHour(seconds: Int): String = twoDigits(seconds.coerceAtLeast(0) / 3600 % 24)

    /** Minutes within the hour, two digits. */
    fun getCountdownMinute(seconds: Int): String = twoDigits(seconds.coerceAtLeast(0) / 60 % 60)

    /** Seconds within the minute, two digits. */
    fun getCountdownSecond(seconds: Int): String = twoDigits(seconds.coerceAtLeast(0) % 60)

    private fun twoDigits(value: Int) = String.format(Locale.getDefault(), "%02d", value)

    private fun format(pattern: String, time: Long) =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
