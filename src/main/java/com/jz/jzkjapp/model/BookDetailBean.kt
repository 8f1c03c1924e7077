package com.jz.jzkjapp.model

/**
 * 单本书（听书）详情：封面、简介、标签、价格与优惠券、学习进度和导读（HTML）。
 * is_buy 为 1 表示已购；is_vip 为 1 表示会员可免费听；learn_progress 为 0..1 的学习进度。
 */
data class BookDetailBean(
    val name: String = "",
    val cover: String = "",
    val desc: String = "",
    val read_count: String = "",
    val module_name: String = "",
    val app_share_link: String = "",
    val guide: String? = null,
    val tag: List<String> = emptyList(),
    val price: Double = 0.0,
    val is_buy: Int = 0,
    val is_vip: Int = 0,
    val learn_progress: Double = 0.0,
    val ticket_id: Int = 0,
    val ticket_price: Double = 0.0,
    val ticket_tips_show: Int = 0,
    val ticket_exchange: Int = 0,
    val ticket_exchange_text: String = "",
    val is_vip_ticket: Int = 0
)
