/*
 * Issues the network requests behind the make-up check-in screen and reports each outcome to a
 * ReplenishView. Every method builds a parameter map, calls an endpoint of
 * Http.httpAcademyService, composes it with RxAsyncTransformer and subscribes a CommonSubscriber.
 * That subscriber's onSuccess and onError forward the body or the ApiException message to a
 * matching view callback. Each subscription is passed to addCompositeDisposable from
 * BasePresenter. The methods share no state besides the view, so they can be called in any order.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin.replenish

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.ReplenishPageBean
import java.util.HashMap

class ReplenishPresenter(private val mView: ReplenishView) :
    BasePresenter() {

    /**
     * Loads the page data for one book chapter; the result reaches initSuccess, and a failure
     * reaches initFailure with the error message.
     */
    fun init(book_id: String, chapter_id: String) {
        val params = HashMap<String, Any?>()
        params["chapter_id"] = chapter_id
        params["book_id"] = book_id
        addCompositeDisposable(
            Http.httpAcademyService.initReplenishCheckin(
                params
            ).compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<ReplenishPageBean>() {
                    public override fun onSuccess(t: ReplenishPageBean) {
                        mView.initSuccess(t)
                    }

                    public override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Sends the chapter together with repair_type and order_type to replenishPay; the returned
     * PayParamsBean goes to submitSuccess and an error message goes to submitFailure.
     */
    fun submit(book_id: String, chapter_id: String, repair_type: Int, order_type: Int) {
        val params = HashMap<String, Any>()
        params["book_id"] = book_id
        params["chapter_id"] = chapter_id
        params["order_type"] = order_type
        params["repair_type"] = repair_type
        addCompositeDisposable(
            Http.httpAcademyService.replenishPay(
                params
            ).compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<PayParamsBean>() {
                    public override fun onSuccess(t: PayParamsBean) {
                        mView.submitSuccess(t)
                    }

                    public override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Requests the tips with an empty parameter map.
     */
    fun getCheckinTips() {
        val params = HashMap<String, Any?>()
        addCompositeDisposable(
            Http.httpAcademyService.getCheckinTips(
                params
            ).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CheckinTipsBean>() {
                    public override fun onSuccess(t: CheckinTipsBean) {
                        mView.getTipsSuccess(t)
                    }

                    public override fun onError(e: ApiException) {
                        mView.getTipsFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取补卡规则
     */
    fun getMoreSchoolRepairRule() {
        // Asks the shared getBonusRule endpoint for the rule of type repair_rule; a failure is
        // reported through getTipsFailure, the same callback the tips request uses, so the view
        // cannot tell the two failures apart.
        addCompositeDisposable(
            Http.httpAcademyService.getBonusRule(
                hashMapOf("type" to "repair_rule")
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyRuleBean>() {
                    public override fun onSuccess(t: AcademyRuleBean) {
                        mView.getRepairRuleSuccess(t)
                    }

                    public override fun onError(e: ApiException) {
                        mView.getTipsFailure(e.msg)
                    }
                })
        )
    }
}
