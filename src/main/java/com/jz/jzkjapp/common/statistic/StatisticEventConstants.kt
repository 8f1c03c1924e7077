/*
 * Keeps a one-shot detail-entry value: writers set it, and the getter returns it and then resets
 * it.
 */
package com.jz.jzkjapp.common.statistic

object StatisticEventConstants {


    var V3_5_0DetailEntry = ""

    /**
     * 读取后清空
     */
    fun getV3_5_0DetailEntryValue(): String {
        val value = V3_5_0DetailEntry
        V3_5_0DetailEntry = ""
        return value
    }
}
