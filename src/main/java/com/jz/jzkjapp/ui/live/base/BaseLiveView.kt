/*
 * Callback contract that a live-room screen implements for its presenter: each request result
 * arrives through one method, with success methods carrying the parsed bean and most failures only
 * a message.
 */
package com.jz.jzkjapp.ui.live.base

import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LiveUserTagBean

/**
 * What BaseLivePresenter reports to a live room: live info, IM sign-in, pushed coupons and
 * products, purchase checks, time logs, raise-hand state and room-wide mutes.
 */
interface BaseLiveView {

    /**
     * Messages here and in showToast are nullable, so implementations must cope with null.
     */
    fun failure(msg: String?)

    fun showToast(msg: String?)

    fun getUserTagCallBack(bean: LiveUserTagBean)

    fun getLiveInfoSuccess(bean: LiveInfoBean, isRefresh: Boolean, isChangeHead: Boolean)

    /**
     * Unlike the other failures, this one receives the whole ApiException rather than only its
     * message.
     */
    fun getLiveInfoFailure(e: ApiException)

    fun getIMTokenSuccess(bean: IMLoginBean)

    fun getIMTokenFailure(msg: String?)

    fun getPushListSuccess(t: List<LivePushCouponListBean>, isClick: Boolean, page: Int)

    fun getProductListSuccess(list: List<LiveInfoBean.GoodsListBean>)

    fun getProductInfoSuccess(bean: LiveProductInfoBean, isRecommend: Boolean)

    fun getProductInfoFailure(msg: String?)

    fun getBuyQrcodeSuccess(bean: AfterBuyAddClassBean)

    fun submitLiveTimeLogSuccess()

    fun submitLivePageTimeLogSuccess()

    fun raiseHandView()

    fun raiseHandListSuccess(t: LiveHandUpBean)

    fun forbidAllSuccess()

    fun permitAllSuccess()
}
