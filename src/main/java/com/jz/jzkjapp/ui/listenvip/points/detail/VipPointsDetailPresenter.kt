/*
 * Requests one page of points history, sending the page number with the limit Constants.PAGE_SIZE
 * and running the call through RxAsyncTransformer. The list goes to getDetailSuccess, and the
 * error message goes to failure. The subscription is added to BasePresenter's disposables.
 */
package com.jz.jzkjapp.ui.listenvip.points.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VipPointsDetailBean

class VipPointsDetailPresenter(private val mView: VipPointsDetailView): BasePresenter() {
    fun getVipPointsDetail(page: Int){
        val map = HashMap<String, Any?>()
        // One-based page number as supplied by the fragment; the presenter keeps no paging state
        // of its own.
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE

        addCompositeDisposable(
            Http.httpMainService.getVipPointsDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<VipPointsDetailBean>>(){
                    override fun onSuccess(t: List<VipPointsDetailBean>) {
                        mView.getDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )

    }
}
