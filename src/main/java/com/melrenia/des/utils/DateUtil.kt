package com.melrenia.des.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and parsing with the patterns the screens show and send. Times are in the
 * device's time zone. Months returned by [getMonth] are 1-based (January is 1), as the calendar
 * views and the "x月" labels expect.
 */
object DateUtil {

    const val FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_YMDHM = "yyyy-MM-dd HH:mm"
    const val FORMAT_YMD = "yyyy-MM-dd"
    const val FORMAT_YM = "yyyy-MM"
    const val FORMAT_MDHMS = "MM-dd HH:mm:ss"
    const val FORMAT_MD = "MM-dd"
    const val FORMAT_HM = "HH:mm"
    const val FORMAT_YM_CN = "yyyy年MM月"
    const val FORMAT_YMD_CN = "yyyy年MM月dd日"
    const val FORMAT_YMDHM_CN3 = "yyyy年MM月dd日 HH:mm"

    fun date2Str(date: Date?, format: String): String {
        if (date == null) return ""
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    fun date2Str(calendar: Calendar?, format: String): String = date2Str(calendar?.time, format)

    /**
     * Null when the text is empty or does not match [format], e.g. "2024.03.05" with FORMAT_YMD.
     */
    fun str2Date(str: String?, format: String): Date? {
        if (str.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(format, Locale.getDefault()).parse(str)
        } catch (e: ParseException) {
            null
        }
    }

    fun str2Calendar(str: String?, format: String): Calendar? {
        val date = str2Date(str, format) ?: return null
        return Calendar.getInstance().apply { time = date }
    }

    fun getCurDateStr(format: String): String = date2Str(Date(), format)

    /** Year of [date]; a null date (text that did not parse) stands for today. */
    fun getYear(date: Date?): Int = calendarOf(date).get(Calendar.YEAR)

    /** Month of [date], 1 to 12; a null date stands for today. */
    fun getMonth(date: Date?): Int = calendarOf(date).get(Calendar.MONTH) + 1

    /** Day of month of [date]; a null date stands for today. */
    fun getDay(date: Date?): Int = calendarOf(date).get(Calendar.DAY_OF_MONTH)

    /** True when both epoch-millisecond times fall on the same calendar day. */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    private fun calendarOf(date: Date?): Calendar =
        Calendar.getInstance().apply { time = date ?: Date() }
}
