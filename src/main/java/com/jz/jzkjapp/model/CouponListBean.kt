/*
 * Wraps a page of coupons. Each ListBean works out its own row type from type and ticket_status,
 * so one adapter can draw money and course coupons in active or greyed form. value and isCheck are
 * var, so a coupon can be relabelled or selected in place.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 优惠券列表（分页）。
 */
data class CouponListBean(
    val list: List<ListBean>? = null
) {
    /**
     * 一张优惠券。type：1 满减券（value 元，满 price_limit 元可用） 2 课程兑换券；ticket_status：
     * 1 未使用 2 已使用 3 已过期 4 未开通会员不可用 5 已开通会员不可用 6 未开始。使用时按 page_type 去
     * 0 首页 1 分类列表（product_type、module_id） 2 商品详情；corner 为角标；expire_end 为过期时间（秒级时间戳）。
     * 花呗/合伙人权益等由支付弹窗本地构造时只设置 value。
     */
    data class ListBean(
        val id: Int = 0,
        val name: String = "",
        var value: String = "",
        val price_limit: String = "",
        val type: Int = TYPE_PRICE,
        val type_text: String? = null,
        val product_type_text: String? = null,
        val use_limit_text: String? = null,
        val expire_text: String? = null,
        val expire_end: Long = 0,
        val user_restrict_text: String? = null,
        val ticket_status: Int = 0,
        val user_type: Int = 0,
        val page_type: Int = 0,
        val product_id: String = "",
        val product_type: Int = 0,
        val module_id: String = "",
        val is_vip_ticket: Int = 0,
        val self_discount: String? = null,
        val corner: Corner? = null,
        var isCheck: Boolean = false
    ) : MultiItemEntity {
        /**
         * 满减券用 0/1，课程兑换券用 2/3；已使用、已过期的券用其中的置灰样式（奇数）。
         */
        override val itemType: Int
            get() = (if (type == TYPE_COURSE) 2 else 0) + (if (ticket_status == 2 || ticket_status == 3) 1 else 0)

        /**
         * TYPE_PRICE is also the default for type. Tracing itemType above: a course coupon (type
         * 2) with ticket_status 3 gives 2 + 1 = 3, and a money coupon with status 1 gives 0 + 0 =
         * 0. Any type other than 2 counts as a money coupon.
         */
        companion object {
            const val TYPE_PRICE = 1
            const val TYPE_COURSE = 2
        }
    }

    /** 优惠券角标：文字、文字颜色和背景色。 */
    data class Corner(
        val text: String? = null,
        val color: String = "",
        val bg_color: String = ""
    )
}
