package com.jz.jzkjapp.model

/**
 * 书院学分页：已得学分 read_score、总学分 all_score、提示文字 content，show_zhidou 为 1 时可兑换知豆
 * （content_iskey 为 1 时可点）；学分记录按月分组放在 read_list，见 [ReadListBean]；show_bk_button 为 1 时
 * 未获得学分的章节可去补卡。
 */
data class CreditRecordBean(
    val read_score: Int = 0,
    val all_score: Int = 0,
    val content: String? = null,
    val content_iskey: Int = 0,
    val show_zhidou: Int = 0,
    val show_bk_button: Int = 0,
    val read_list: MutableList<ReadListBean>? = null
) {
    /** 一个月的学分记录。 */
    data class ReadListBean(
        val month: String = "",
        val list: MutableList<ListBean>? = null
    ) {
        /**
         * 一条学分记录：status 区分打卡/补卡（buka_time）/兑换（title、create_time）；book_name 与 part 为书名和章节，
         * book_id 与 chapter_id 用于补卡。
         */
        data class ListBean(
            val book_id: String = "",
            val chapter_id: String = "",
            val status: Int = 0,
            val score: String = "",
            val book_name: String = "",
            val part: String? = null,
            val date: String = "",
            val buka_time: String = "",
            val title: String = "",
            val create_time: String = ""
        )
    }
}
