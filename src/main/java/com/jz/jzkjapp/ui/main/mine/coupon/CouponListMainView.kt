/*
 * Callbacks the coupon presenter uses to deliver pages and failures.
 */
package com.jz.jzkjapp.ui.main.mine.coupon

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.CouponListBean

interface CouponListMainView : BaseListView<CouponListBean>
