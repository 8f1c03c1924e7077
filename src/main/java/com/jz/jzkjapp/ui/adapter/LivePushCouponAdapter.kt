/*
 * Fills each live-push coupon row from a LiveCouponListBean: expiry text, name, face value after a
 * yen sign, the minimum spend, and an audience line picked from user_type.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveCouponListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

class LivePushCouponAdapter(data: MutableList<LiveCouponListBean>) :
    JzQuickAdapter<LiveCouponListBean, BaseViewHolder>(R.layout.item_live_push_coupon, data) {
    override fun convert(helper: BaseViewHolder, item: LiveCouponListBean) {
        helper.setText(R.id.tv_item_deadline, item.expire_text)
        helper.setText(R.id.tv_item_sub_title, item.name)
        // Values 0 to 3 map to all, returning, new and VIP users; any other value sets nothing, so
        // tv_item_des keeps whatever text the view already holds.
        when (item.user_type) {
            0 -> {
                helper.setText(R.id.tv_item_des, "限定所有用户可用")
            }

            1 -> {
                helper.setText(R.id.tv_item_des, "限定老用户可用")
            }

            2 -> {
                helper.setText(R.id.tv_item_des, "限定新用户可用")
            }

            3 -> {
                helper.setText(R.id.tv_item_des, "限定VIP用户可用")
            }
        }
        helper.setText(R.id.tv_item_price, "¥${item.value}")
        helper.setText(R.id.tv_item_sale, "满${item.price_limit}元使用")
    }
}
