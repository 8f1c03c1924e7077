package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.View
import com.jz.jzkjapp.model.IMCustomMsgBean

/**
 * The button of the coupon card: an unclaimed coupon (0) is claimed and the card updated, then
 * the room's goods open to use it; a claimed one (1) opens the goods; a used one (2) offers the
 * home page.
 */
class RecommendCouponButtonClick(
    private val couponStatus: Int,
    private val activity: LivePortraitActivity,
    private val ticket: IMCustomMsgBean.Ticket
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.sensorsClickEvent("领取优惠券")
        when (couponStatus) {
            2 -> activity.showToHomeDialog()
            1 -> activity.showLiveRecommendDialog(true)
            else -> activity.receiveCoupon(ticket) { status ->
                activity.updateCouponCardWithCouponStatus(status.ticket_status)
                activity.showLiveRecommendDialog(true)
            }
        }
    }
}
