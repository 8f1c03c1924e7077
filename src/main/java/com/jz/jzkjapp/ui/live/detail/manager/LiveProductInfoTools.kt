/*
 * Maps a live-room goods item's flags to its purchase button's text, background and text colour,
 * and computes the price shown after discounts. Each function reads only the bean it is given.
 */
package com.jz.jzkjapp.ui.live.detail.manager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveInfoBean
import com.melrenia.des.extension.toPrice

object LiveProductInfoTools {
    /**
     * Items whose broadcast_product_type is not 1 always show "前往查看". Bought items are labelled by
     * app_product_type. Unbought items show the coupon label only when both ticket flags are 1.
     */
    fun getBtnText(bean: LiveInfoBean.GoodsListBean): String? {
        if (bean.broadcast_product_type != 1) {
            return "前往查看"
        }
        if (bean.is_buy == 1) {
            return when (bean.app_product_type) {
                0 -> if (bean.ticket_button_show == 1 && bean.ticket_is_show == 1) "领券优惠购" else "立即续费"
                4 -> "前往查看"
                else -> "前往学习"
            }
        }
        return if (bean.ticket_button_show == 1 && bean.ticket_is_show == 1) "领券优惠购" else "立即购买"
    }

    fun getBtnBackground(bean: LiveInfoBean.GoodsListBean): Int {
        if (bean.broadcast_product_type != 1) {
            return R.drawable.shape_bg_fff0eb_r25
        }
        return if (bean.app_product_type == 0) {
            R.drawable.rect_ffd69f_ffa52f_r38
        } else {
            if (bean.is_buy == 1) {
                R.drawable.shape_bg_fff0eb_r25
            } else {
                // && binds tighter than ||, so this reads ticket_id == 0 or (ticket_is_show == 0
                // and ticket_button_show == 1).
                if (bean.ticket_id == 0 || bean.ticket_is_show == 0 && bean.ticket_button_show == 1) {
                    R.drawable.shape_bg_00c8c8_25r
                } else {
                    R.drawable.shape_bg_gradient_ff813e_ff5233_25r
                }
            }
        }
    }

    fun getBtnTextColor(bean: LiveInfoBean.GoodsListBean): Int {
        return if (bean.broadcast_product_type == 1 && bean.app_product_type == 0) {
            R.color.color_401300
        } else if (bean.is_buy != 1 && bean.broadcast_product_type == 1) {
            R.color.white
        } else {
            R.color.color_FF5233
        }
    }

    /**
     * Example: price 100 with buy_discount_price 20 gives 80. A ticket of 30 then gives 50, while
     * a ticket of 90 clamps the price to 0. A non-positive discount is ignored.
     */
    fun getFinalPrice(bean: LiveInfoBean.GoodsListBean): String? {
        var price: Double = bean.price ?: 0.toDouble()
        price -= if (bean.buy_discount_price > 0) bean.buy_discount_price else 0.toDouble()
        // The ticket applies only with a ticket_id when it is shown, or when both the ticket and
        // button flags are 0.
        if (bean.ticket_id != 0 && (bean.ticket_is_show == 1 || bean.ticket_is_show == 0 && bean.ticket_button_show == 0)) {
            val ticketPrice = bean.ticket_price ?: 0.toDouble()
            if (ticketPrice < price) {
                price -= bean.ticket_price ?: 0.0
            } else {
                // the coupon covers the whole remaining price
                price = 0.0
            }
        }
        return price.toPrice()
    }
}
