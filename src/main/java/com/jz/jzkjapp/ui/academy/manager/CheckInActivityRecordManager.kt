package com.jz.jzkjapp.ui.academy.manager

import com.jz.jzkjapp.common.local.LocalRemark

/**
 * Remembers, per user, which check-in activities (活动弹窗 after an academy check-in) were already
 * shown, so an activity meant to show once per academy is not shown again.
 */
object CheckInActivityRecordManager {

    private const val KEY_PREFIX = "checkin_activity_record_"

    /** Whether the activity [id] of the academy [appId] was already shown to the user. */
    fun hasRecord(appId: String, id: Int): Boolean = ids(appId).contains(id.toString())

    /** Records that the activity [id] of the academy [appId] was shown. */
    fun addRecord(appId: String, id: Int) {
        val ids = ids(appId)
        if (!ids.contains(id.toString())) {
            LocalRemark.remark((ids + id.toString()).joinToString(","), KEY_PREFIX + appId, true)
        }
    }

    private fun ids(appId: String): List<String> =
        LocalRemark.getRemark(KEY_PREFIX + appId, true).split(",").filter { it.isNotEmpty() }
}
