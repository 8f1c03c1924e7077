package com.jz.jzkjapp.model

/**
 * 打卡中心的推荐内容：一个电台节目和一组推荐书（下方显示所选书的笔记）。
 */
data class CheckInCenterRecommendBean(
    val radio_station: RadioStation? = null,
    val book_list: List<Book>? = null
) {
    /**
     * 推荐电台：封面、名称、简介、收听人数，recommend_title/recommend_desc 为推荐区标题和说明。
     */
    data class RadioStation(
        val product_id: String = "",
        val product_type: String = "",
        val name: String = "",
        val desc: String = "",
        val cover: String = "",
        val read_count: String = "",
        val recommend_title: String = "",
        val recommend_desc: String = ""
    )

    /** 推荐书；rank 非空时显示榜单名次。 */
    data class Book(
        val product_id: String = "",
        val product_type: String = "",
        val name: String = "",
        val module_name: String = "",
        val cover: String = "",
        val rank: String? = null
    )
}
