package com.jz.jzkjapp.model

/**
 * 伴读计划详情：介绍、价格与优惠、学习进度（learn_progress 为 0~1 的小数）
 */
data class PartnerPlanIntroBean(
    val name: String = "",
    val cover: String = "",
    val banner: List<ProductBannerBean>? = null,
    val detail: String = "",
    val tag: List<String> = emptyList(),
    val module_name: String = "",
    val read_count: String = "",
    val total_progress: String = "",
    val learn_progress: Double = 0.0,
    val is_buy: Int = 0,
    val is_vip: Int = 0,
    val price: Double = 0.0,
    val ticket_id: Int = 0,
    val ticket_price: Double = 0.0,
    val ticket_tips_show: Int = 0,
    val ticket_exchange: Int = 0,
    val ticket_exchange_text: String = "",
    val is_vip_ticket: Int = 0,
    val app_share_link: String? = null,
    val book: Book = Book()
) {
    /**
     * 计划当前要听的书
     */
    data class Book(
        val book_id: String = "",
        val name: String? = null
    )
}
