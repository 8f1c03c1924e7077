package com.jz.jzkjapp.model

/**
 * 听书会员每日好书推送的往期列表（分页）：subtitle 为更新时间说明，is_remind 为 1 表示已开启每日提醒。
 */
data class VipHistoryBean(
    var is_remind: Int = 0,
    val subtitle: String? = "",
    val list: List<ListBean> = emptyList()
) {
    /**
     * 一天的推送；list 为当天推荐的书（第一本为“今日学习”）
     */
    data class ListBean(
        val day: String = "",
        val month: String = "",
        val list: List<BookBean> = emptyList()
    )

    /**
     * 推荐的一本书
     */
    data class BookBean(
        val product_id: String = "",
        val product_type: String = "",
        val cover: String = "",
        val name: String = "",
        val desc: String = "",
        val read_count: String = "",
        val recommend_id: String? = "",
        val recommend_type: String? = ""
    )
}
