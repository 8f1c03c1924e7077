/*
 * Models the member course preview screen: upcoming and past course groups, each split into days,
 * and each day holding its courses. Fields from the server are vals; the vars are filled in by the
 * page after parsing to drive group headers, reminder state and item positions.
 */
package com.jz.jzkjapp.model

import androidx.annotation.DrawableRes

/**
 * 会员好课预告：即将上新（future）与往期（advance）课程，按日期分组
 */
data class PredicationCourseBean(
    val advance: Advance = Advance(),
    val future: Advance = Advance()
) {
    /**
     * 一组课程（预告或往期）及其标题
     */
    data class Advance(
        val title: String? = null,
        val list: List<AdvanceList> = emptyList()
    )

    /**
     * 某一天上新的课程；classifyTitle/classifyTitleRes 为分组第一项上由页面写入的分组标题和图标
     */
    data class AdvanceList(
        val year: String = "",
        val month: String = "",
        val day: String = "",
        val list: List<BookList> = emptyList(),
        var classifyTitle: String? = null,
        @DrawableRes var classifyTitleRes: Int? = null
    )

    /**
     * 一门课程；type 由页面写入："1" 为预告（可设置上新提醒，is_remind "1" 为已提醒），"0" 为往期；
     * parentPosition 为所在分组在整个列表中的位置
     */
    data class BookList(
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String = "",
        val recommend_type: String = "",
        val name: String = "",
        val cover: String = "",
        var is_remind: String = "",
        var type: String = "",
        var parentPosition: Int = 0
    ) {
        /** 设置提醒后在本地标记为已提醒 */
        var _remind: String
            @JvmName("getRemindMark") get() = is_remind
            @JvmName("setRemindMark") set(value) {
                is_remind = value
            }
    }
}
