/*
 * Builds the query maps for the stage page's two network calls and routes each result back to the
 * view. Both calls are registered through addCompositeDisposable and passed through
 * RxAsyncTransformer. A success is forwarded to the matching getDetailSuccess or getListSuccess
 * callback, and an ApiException goes to failure with its message.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VipAccompanyMyStageBean
import com.jz.jzkjapp.model.VipAccompanyStageRankBean

/**
 * VIP陪学-学习阶段
 */
class VipAccompanyLearnStagePresenter(private val mView: VipAccompanyLearnStageView) :
    BasePresenter() {

    /**
     * 我的阶段详情
     * @param date 日期，为空时不传
     */
    fun getMyVipStageDetail(date: String = "") {
        val map = hashMapOf<String, Any>()
        // An empty date leaves the key out entirely, so the request carries no date parameter.
        if (date.isNotEmpty()) {
            map["date"] = date
        }
        addCompositeDisposable(Http.httpCommunityService.getMyVipStageDetail(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<VipAccompanyMyStageBean>() {
                override fun onSuccess(t: VipAccompanyMyStageBean) {
                    mView.getDetailSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }

    /**
     * 阶段排行榜
     * @param type 1：今日，2：昨日
     * @param date 日期，为空时不传
     */
    fun getVipStageRankDetail(type: Int = 1, date: String = "") {
        val map = hashMapOf<String, Any>()
        if (date.isNotEmpty()) {
            map["date"] = date
        }
        // The type is always sent, even when the date is left out.
        map["type"] = type
        // Only the first page of 8 entries is requested; this call never asks for later pages.
        map["page"] = 1
        map["limit"] = 8
        addCompositeDisposable(Http.httpCommunityService.getVipStageRankDetail(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<VipAccompanyStageRankBean>() {
                override fun onSuccess(t: VipAccompanyStageRankBean) {
                    mView.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }
}
