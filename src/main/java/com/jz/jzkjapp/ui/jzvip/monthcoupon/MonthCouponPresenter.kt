/*
 * Loads paged course discounts and the VIP tickets from the main service. Results go to the view's
 * success callbacks, and any error message goes to onShowToast.
 */
package com.jz.jzkjapp.ui.jzvip.monthcoupon

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http

/**
 * 会员每月优惠券：可用券的课程推荐（分页）与本月可领 / 已领的券。
 */
class MonthCouponPresenter(private val mView: MonthCouponView) : BasePresenter() {

    fun getCourseDiscount(page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        // Page size is fixed at Constants.PAGE_SIZE, so only page changes between calls.
        map["limit"] = Constants.PAGE_SIZE
        load(Http.httpMainService.getCourseDiscount(map), {
            mView.onCourseDiscountSuccess(it)
        }, {
            mView.onShowToast(it.msg)
        })
    }

    fun getTickets() {
        load(Http.httpMainService.getVipTickets(HashMap()), {
            mView.onTicketSuccess(it)
        }, {
            mView.onShowToast(it.msg)
        })
    }
}
