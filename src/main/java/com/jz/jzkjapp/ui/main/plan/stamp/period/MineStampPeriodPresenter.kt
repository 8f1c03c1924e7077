/*
 * Requests the poster data for a study plan period and reports it to the view. isShare is never
 * sent to the server; it is only carried into the callback so the view knows which request
 * finished. plan_id is left out when null, and poster_type defaults to "2". For example,
 * studySharePoster(true, "5") sends {plan_id: "5", poster_type: "2"} and later calls
 * studySharePosterSuccess(t, true).
 */
package com.jz.jzkjapp.ui.main.plan.stamp.period

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.MineStampPeriodBean
import java.util.HashMap

class MineStampPeriodPresenter (private val mView: MineStampPeriodView) : BasePresenter() {

    fun studySharePoster(isShare: Boolean = false, plan_id: String? = null, poster_type: String="2") {
        addCompositeDisposable(
            Http.getHttpNewContentService()
                .studySharePoster(HashMap<String, Any>()
                    .apply {
                        // Leaving the key out, instead of sending null, keeps a null value out of
                        // the map.
                        if (plan_id != null) {
                            put("plan_id", plan_id)
                        }
                        put("poster_type", poster_type)
                    })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MineStampPeriodBean>() {
                    override fun onSuccess(t: MineStampPeriodBean) {
                        mView.studySharePosterSuccess(t, isShare)
                    }

                    override fun onError(e: ApiException) {
                        // On failure only the message goes to the view; isShare is not passed
                        // along.
                        mView.toast(e.msg)
                    }
                })
        )
    }
}
