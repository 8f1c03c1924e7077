package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.View
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.widget.dialog.live.LiveCouponDialog

/**
 * A tap on the coupon card itself opens the coupon dialog; its button claims and uses the coupon
 * like the card's button.
 */
class RecommendCouponRootClick(
    private val couponStatus: Int,
    private val activity: LivePortraitActivity,
    private val ticket: IMCustomMsgBean.Ticket
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LiveCouponDialog.newInstance().apply {
            bean = ticket
            couponStatus = this@RecommendCouponRootClick.couponStatus
            clickCallback = {
                RecommendCouponButtonClick(this@RecommendCouponRootClick.couponStatus, this@RecommendCouponRootClick.activity, ticket).onClick(v)
                dismissAllowingStateLoss()
            }
        }.show(this@RecommendCouponRootClick.activity.supportFragmentManager)
    }
}
