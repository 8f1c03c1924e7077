package com.jz.jzkjapp.model

/**
 * 主编严选往期书单（按月分页）。
 */
data class EditorStrictBooksMonthListBean(
    val list: List<MonthList> = emptyList()
) {
    /** 一个月的严选书单。 */
    data class MonthList(
        val year: String = "",
        val month: String = "",
        val list: List<MonthBookList> = emptyList()
    )

    /**
     * 一期严选书单：名称、简介、封面组（book_list 为其中几本书的封面）、学习人数和上线日期；
     * is_usable 为 "1" 时会员可直接收听，recent_book_id 为上次听到的书。
     */
    data class MonthBookList(
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String? = null,
        val recommend_type: String? = null,
        val name: String = "",
        val desc: String = "",
        val read_count: String = "",
        val online_date: String = "",
        val book_list: List<String>? = null,
        val recent_book_id: String = "",
        val is_usable: String = ""
    )
}
