/*
 * Loads the rank tabs for VipRankListActivity. rankModule sends an empty parameter map to the main
 * HTTP service, composes the call through RxAsyncTransformer and registers the subscription with
 * addCompositeDisposable. Success passes the list to onTabInfoSuccess, and an ApiException passes
 * only its msg to onShowToast.
 */
package com.jz.jzkjapp.ui.jzvip.rank

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VipRankTabBean

class VipRankListPresenter (private val mView: VipRankListView) : BasePresenter() {
    fun rankModule() {
        addCompositeDisposable(Http.getHttpMainService().rankModule(HashMap()).compose(
            RxAsyncTransformer()
        ).subscribeWith(object : CommonSubscriber<List<VipRankTabBean>>() {
            override fun onSuccess(t: List<VipRankTabBean>) {
                mView.onTabInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView.onShowToast(e.msg)
            }

        }))
    }
}
