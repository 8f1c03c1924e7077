package com.jz.jzkjapp.manager

import android.content.Context
import com.jz.jzkjapp.common.TApplication
import com.melrenia.des.utils.DateUtil

/**
 * Per-day counters kept on the device (for example seconds spent on a daily task). A count
 * belongs to the calendar day it was saved on, so it reads as 0 again the next day.
 */
object EventCountRecordManager {

    private const val PREFS = "event_count_record"

    /** Today's count for [key], 0 when nothing was saved today. */
    fun getTodayRecord(key: String): Int {
        val prefs = prefs() ?: return 0
        if (prefs.getString(dayKey(key), "") != today()) return 0
        return prefs.getInt(countKey(key), 0)
    }

    /** Saves [count] as today's count for [key], replacing any earlier one. */
    fun addTodayRecord(key: String, count: Int) {
        prefs()?.edit()
            ?.putString(dayKey(key), today())
            ?.putInt(countKey(key), count)
            ?.apply()
    }

    private fun today() = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD)

    private fun dayKey(key: String) = "${key}_day"

    private fun countKey(key: String) = "${key}_count"

    private fun prefs() = try {
        TApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    } catch (e: Exception) {
        null
    }
}
