/*
 * Gathers the discount choices offered at checkout into one data class whose every field has a
 * default, so a missing field falls back to an empty list, empty string or 0. The nested
 * ConvertibleTicketBean is also a multi-type list item and passes its type straight through as the
 * item type.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 下单时可用的优惠：可用优惠券 user_ticket、合伙人优惠权益 user_distribute（合并进优惠券列表）、
 * 可用知豆兑换的券 convertible_ticket；ticket_num 为可用券数，user_beans 为我的知豆，
 * ticket_exchange 为 1 时提示可兑换（文字为 ticket_exchange_text）。
 */
data class CouponAndExchangeBean(
    val user_ticket: MutableList<CouponListBean.ListBean> = mutableListOf(),
    val user_distribute: List<CouponListBean.ListBean>? = null,
    val convertible_ticket: List<ConvertibleTicketBean> = emptyList(),
    val ticket_num: String = "",
    val user_beans: String = "",
    val ticket_exchange: Int = 0,
    val ticket_exchange_text: String = ""
) {
    /**
     * 一张可用知豆兑换的券。type：1 金额券（ticket_price 元） 2 课程兑换券；price 为所需知豆，
     * change_num 为已兑换人数，is_recommend 为 1 时显示推荐角标。
     */
    data class ConvertibleTicketBean(
        val id: String = "",
        val ticket_id: String = "",
        val ticket_name: String = "",
        val ticket_price: String = "",
        val price: String = "",
        val change_num: String = "",
        val type: Int = 1,
        val type_text: String? = null,
        val product_type_text: String? = null,
        val is_recommend: Int = 0
    ) : MultiItemEntity {
        /**
         * itemType equals type, so 1 or 2 picks the row layout directly, and 1 applies when type
         * is absent.
         */
        override val itemType: Int
            get() = type
    }
}
