/*
 * Loads the target data and the study poster from the content service, keeping the plan id from
 * the target response so the view and the poster request can reuse it. Both calls run through
 * RxAsyncTransformer and are registered with the base presenter's disposables, and errors reach
 * the view as a toast.
 */
package com.jz.jzkjapp.ui.main.plan.target

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.MineStampPeriodBean
import com.jz.jzkjapp.model.MineTargetBean

class MineTargetPresenter(private val mView: MineTargetView) : BasePresenter() {

    /**
     * Null until mineTarget succeeds; each later success overwrites it.
     */
    private var plan_id:String?= null
    fun mineTarget() {
        addCompositeDisposable(
            Http.getHttpNewContentService()
                .mineTarget(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MineTargetBean>() {
                    override fun onSuccess(t: MineTargetBean) {
                        // Stored before the view is notified, so getPlanId already returns it
                        // inside getMineTargetSuccess.
                        plan_id = t.plan_id
                        mView.getMineTargetSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toast(e.msg)
                    }
                })
        )
    }

    fun getPlanId():String? = plan_id

    fun studySharePoster(poster_type:String="1") {
        addCompositeDisposable(
            Http.getHttpNewContentService()
                .studySharePoster(hashMapOf<String,Any>().apply {
                    // Before mineTarget has succeeded, the request is sent without a plan_id key
                    // at all rather than with a null value.
                    plan_id?.let { put("plan_id", it) }
                    put("poster_type", poster_type)
                })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MineStampPeriodBean>() {
                    override fun onSuccess(t: MineStampPeriodBean) {
                        mView.studySharePosterSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toast(e.msg)
                    }
                })
        )
    }

}
