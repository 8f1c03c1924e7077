/*
 * Callbacks for the month coupon page; error messages arrive through the toast method inherited
 * from BaseToastView.
 */
package com.jz.jzkjapp.ui.jzvip.monthcoupon

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.CourseDiscountBean
import com.jz.jzkjapp.model.VipTicketBean

/**
 * 会员每月优惠券页：可用券购买的课程（分页）与本月的券。
 */
interface MonthCouponView : BaseToastView {

    fun onCourseDiscountSuccess(result: MutableList<CourseDiscountBean>)

    fun onTicketSuccess(result: VipTicketBean)
}
