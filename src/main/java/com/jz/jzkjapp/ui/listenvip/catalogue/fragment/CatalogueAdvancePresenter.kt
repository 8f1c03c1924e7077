/*
 * Turns the fragment's requests into calls on the check-in HTTP service, each sending the id as
 * "lockin_id". Each call is composed with RxAsyncTransformer, and its subscriber reports the
 * result to the view. Subscriptions are added to the composite disposable kept by BasePresenter.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CatalogueAdvanceBean

class CatalogueAdvancePresenter(private val mView: CatalogueAdvanceView) : BasePresenter() {

    /**
     * Success goes to initSuccess; an ApiException's message goes to initFailure.
     */
    fun getData(lockinId: String) {
        addCompositeDisposable(Http.getHttpCheckInService().getCatalogueAdvanceData(HashMap<String, String>().apply {
            this["lockin_id"] = lockinId
        })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CatalogueAdvanceBean>() {
                    override fun onSuccess(t: CatalogueAdvanceBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                }))
    }

    /**
     * Success goes to signUpSuccess; errors use the same initFailure callback as getData, so the
     * view cannot tell them apart.
     */
    fun signUp(lockinId: String) {
        addCompositeDisposable(Http.getHttpCheckInService().getCheckInSignUpData(HashMap<String, String>().apply {
            this["lockin_id"] = lockinId
        }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.signUpSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }))
    }
}
