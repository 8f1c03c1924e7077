package com.jz.jzkjapp.ui.academy.manager

import com.jz.jzkjapp.common.local.LocalRemark
import com.melrenia.des.utils.DateUtil

/**
 * Remembers one-off events (a guide shown, a popup closed, a daily task done) by name: the time
 * of the last occurrence and how many times it happened. Kept in the app's preferences, so it
 * survives restarts; a name that was never recorded reads as time 0 and count 0.
 */
object EventRecordManager {

    private const val KEY_PREFIX = "event_record_"

    /** Records that the event happened at [time] (ms) and counts it. */
    fun addRecord(key: String, time: Long) {
        val count = getRecordCount(key) + 1
        LocalRemark.remark("$time,$count", KEY_PREFIX + key)
    }

    /** Time (ms) of the last occurrence, 0 when there is none. */
    fun getRecord(key: String): Long = read(key).first

    /** How many times the event was recorded. */
    fun getRecordCount(key: String): Int = read(key).second

    /** Whether the event was ever recorded. */
    fun hasRecord(key: String): Boolean = getRecord(key) > 0

    /** Whether the last occurrence was today. */
    fun todayHasRecord(key: String): Boolean {
        val time = getRecord(key)
        return time > 0 && DateUtil.isSameDay(time, System.currentTimeMillis())
    }

    private fun read(key: String): Pair<Long, Int> {
        val parts = LocalRemark.getRemark(KEY_PREFIX + key).split(",")
        val time = parts.getOrNull(0)?.toLongOrNull() ?: 0L
        val count = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return time to count
    }
}
