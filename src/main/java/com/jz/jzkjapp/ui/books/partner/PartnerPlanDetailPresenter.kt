/*
 * Requests the partner plan detail for one product from the main HTTP service and reports the
 * result to the view. The parameter map goes through getPartnerPlanDetail, and the outcome reaches
 * PartnerPlanDetailView as either getDetailSuccess with the bean or failure with the error
 * message. The subscription is handed to addCompositeDisposable from BasePresenter.
 */
package com.jz.jzkjapp.ui.books.partner

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PartnerPlanIntroBean

import java.util.HashMap

class PartnerPlanDetailPresenter(private val mPlanDetailView: PartnerPlanDetailView) : BasePresenter() {

    fun getPartnerPlanDetail(
        product_id: String,
        product_type: String,
        act_id: String = "",
        act_type: String = ""
    ) {
        val map = HashMap<String, String>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        // The activity pair is sent only when both values are non-empty; if only one is given,
        // neither is sent.
        if (act_id.isNotEmpty() && act_type.isNotEmpty()) {
            map["act_id"] = act_id
            map["act_type"] = act_type
        }

        addCompositeDisposable(
            Http.httpMainService.getPartnerPlanDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PartnerPlanIntroBean>() {
                    override fun onSuccess(t: PartnerPlanIntroBean) {
                        mPlanDetailView.getDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mPlanDetailView.failure(e.msg)
                    }
                })
        )
    }

}
