/*
 * Sends the plan screen's requests through Http.httpMainService and reports the results through
 * MyplanView. loadData and getCurmonth both call getPurchasedVipDetail. getCurmonth passes on only
 * the returned month, to submitSuccess, and the activity then calls loadData with it. log posts a
 * click report and ignores the outcome. Each subscription goes through RxAsyncTransformer and is
 * handed to addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.yearplan.plan

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.MyplanBean

import java.util.HashMap

/**
 * @desc 我的计划
 *
 */
class MyplanPresenter(private val mView: MyplanView) : BasePresenter() {

    fun loadData(month: Int) {
        // Sends the month plus type 1. The activity's refresh sends month 0 when no month is
        // checked.
        val map = HashMap<String, Any>()
        map["month"] = month
        map["type"] = 1  //年度的type
        addCompositeDisposable(
            Http.httpMainService.getPurchasedVipDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MyplanBean>() {

                    override fun onSuccess(t: MyplanBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取当前月
     */
    fun getCurmonth() {
        val map = HashMap<String, Any>()
        // Sends month 0 with no type, and only the month field of the reply is read.
        map["month"] = 0
        addCompositeDisposable(
            Http.httpMainService.getPurchasedVipDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MyplanBean>() {
                    override fun onSuccess(t: MyplanBean) {
                        mView.submitSuccess(t.month)
                    }

                    // Routed to initFailure rather than submitFailure, so the screen stays open
                    // and only shows a toast.
                    override fun onError(e: ApiException) {
                        //错误
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 点击item上报
     */
    fun log(month: Int, product_id:Int, week_type:Int) {
        // Both callbacks are empty, so a failed click report has no visible effect.
        val map = HashMap<String, Any>()
        map["month"] = month
        map["week_type"] = week_type
        map["product_id"] = product_id
        addCompositeDisposable(
            Http.httpMainService.logPurchasedVip(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {

                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }
}
