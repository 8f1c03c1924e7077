package com.jz.jzkjapp.model

import java.io.Serializable

/**
 * 书单详情：书单内书目、价格与优惠券、学习进度、上新通知和导读（HTML）。
 * button_type：0 点书目播放 2 会员订阅式书单（显示上新通知按钮，button_text 为按钮说明）；
 * is_remind 为 1 表示已开启上新通知；learn_progress 为 0..1 的学习进度。
 */
data class BooksDetailBean(
    val name: String = "",
    val read_count: String = "",
    val module_name: String = "",
    val app_share_link: String = "",
    val guide: String? = null,
    val tag: List<String> = emptyList(),
    val book_list: List<BookListBean> = emptyList(),
    val price: Double = 0.0,
    val is_buy: Int = 0,
    val is_vip: Int = 0,
    val is_remind: Int = 0,
    val button_type: Int = 0,
    val button_text: String = "",
    val learn_progress: Double = 0.0,
    val ticket_id: Int = 0,
    val ticket_price: Double = 0.0,
    val ticket_tips_show: Int = 0,
    val ticket_exchange: Int = 0,
    val ticket_exchange_text: String = "",
    val is_vip_ticket: Int = 0
) : Serializable
