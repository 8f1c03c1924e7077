package com.jz.jzkjapp.model

/**
 * 主编严选页头部：本周严选书单、本月将上线的书单和是否已开启上新提醒（is_remind "1"）。
 */
data class EditorStrictBooksBean(
    val this_week: ThisWeek? = null,
    val this_month: ThisMonth? = null,
    val is_remind: String = ""
) {
    /** 本周严选（可能没有）。 */
    data class ThisWeek(
        val list: EditorStrictBooksMonthListBean.MonthBookList? = null
    )

    /** 本月书单：标题和各期。 */
    data class ThisMonth(
        val title: String = "",
        val list: List<EditorStrictBooksMonthListBean.MonthBookList>? = null
    )
}
