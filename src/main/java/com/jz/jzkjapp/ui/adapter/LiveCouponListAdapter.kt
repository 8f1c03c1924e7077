/*
 * Binds pushed coupons: amount, threshold, name and expiry text are shown as given, user_type
 * picks the audience line, and ticket_status picks the button text and colour; three views of the
 * shared coupon layout are hidden on every bind.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 直播间推送的优惠券列表：面额、使用门槛、名称、适用用户、有效期和按钮（ticket_status "0" 立即领取，"1" 去使用，
 * "2" 已使用）；点击由弹窗领取或打开支付。
 */
class LiveCouponListAdapter(data: List<LivePushCouponListBean>) :
    JzQuickAdapter<LivePushCouponListBean, BaseViewHolder>(R.layout.item_coupon, data) {

    override fun convert(holder: BaseViewHolder, item: LivePushCouponListBean) {
        holder.setText(R.id.tv_item_price, "¥${item.value}")
        // price_limit goes into the text as is, e.g. 100 gives "满100元使用".
        holder.setText(R.id.tv_item_sale, "满${item.price_limit}元使用")
        holder.setText(R.id.tv_item_title, item.name)
        holder.setText(
            R.id.tv_item_des, when (item.user_type) {
                // Values other than 1 to 3, including 0, read as open to all users.
                1 -> "限定老用户可用"
                2 -> "限定新用户可用"
                3 -> "限定VIP用户可用"
                else -> "限定所有用户可用"
            }
        )
        holder.setText(R.id.tv_item_deadline, item.expire_text)
        holder.setText(
            R.id.tv_item_goto, when (item.ticket_status) {
                "0" -> "立即领取"
                "1" -> "去使用"
                else -> "已使用"
            }
        )
        holder.setTextColor(
            R.id.tv_item_goto,
            ContextCompat.getColor(context, if (item.ticket_status == "2") R.color.color_B2B6B6 else R.color.color_FF5233)
        )
        // These three views are hidden on every bind, so no row ever shows them.
        holder.setGone(R.id.iv_item_select, true)
        holder.setGone(R.id.iv_item_unuse_type, true)
        holder.setGone(R.id.tv_item_detail, true)
    }
}
