package com.jz.jzkjapp.model

/**
 * 打卡/补卡说明：notice 为打卡提醒弹窗的条目，repair_notice 为补卡页的说明条目。
 */
data class CheckinTipsBean(
    val notice: List<String>? = null,
    val repair_notice: List<String> = emptyList()
)
