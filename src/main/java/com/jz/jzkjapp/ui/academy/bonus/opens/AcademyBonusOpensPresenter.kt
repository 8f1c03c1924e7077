/*
 * Sends three academy requests through Http.httpAcademyService and hands the results to an
 * AcademyBonusOpensView. Each call runs through RxAsyncTransformer, subscribes with a
 * CommonSubscriber and registers the subscription via addCompositeDisposable. Success goes to the
 * matching view callback, and errors go to failure, except for the rule request.
 */
package com.jz.jzkjapp.ui.academy.bonus.opens

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.AcademyStudyPlanListBean

class AcademyBonusOpensPresenter(private val mView: AcademyBonusOpensView) : BasePresenter() {
    //获取列表
    fun getStudyPlan() {
        // Sends an empty parameter map.
        addCompositeDisposable(Http.httpAcademyService.getStudyPlan(hashMapOf())
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<AcademyStudyPlanListBean>>() {
                override fun onSuccess(t: List<AcademyStudyPlanListBean>) {
                    mView.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            })
        )
    }

    /**
     * planPosition and bookPosition are not sent to the server; they are echoed back with the
     * chapters so the view can tell which plan and book these belong to.
     */
    fun getChapterList(book_id: String, planPosition: Int, bookPosition: Int) {
        addCompositeDisposable(Http.httpAcademyService.getChapterList(
            params = hashMapOf(
                "book_id" to book_id
            )
        )
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<AcademyStudyPlanChapterBean>>() {
                override fun onSuccess(t: List<AcademyStudyPlanChapterBean>) {
                    // planPosition arrives in the view's parameter named bookId.
                    mView.getChapterListSuccess(t, planPosition, bookPosition)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            })
        )
    }

    fun getBonusRule(type: String) {
        addCompositeDisposable(Http.httpAcademyService.getBonusRule(
            params = hashMapOf(
                "type" to type
            )
        )
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AcademyRuleBean>() {
                override fun onSuccess(t: AcademyRuleBean) {
                    mView.getBonusRule(t)
                }

                // Empty: a failed rule request reaches neither getBonusRule nor failure.
                override fun onError(e: ApiException) {
                }

            })
        )
    }
}
