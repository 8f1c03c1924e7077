/*
 * Fetches one page of KolListBean rows, ten per page, from the main HTTP service and reports the
 * result to KolListView. The request passes through RxAsyncTransformer and is registered with
 * addCompositeDisposable. Success goes to getListSuccess, and an ApiException's msg goes to
 * failure.
 */
package com.jz.jzkjapp.ui.listenvip.kollist

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.KolListBean

class KolListPresenter(private val mView: KolListView) : BasePresenter() {

    fun getList(page: Int) {
        val map = hashMapOf<String, Any>()
        map["page"] = page
        map["limit"] = 10
        addCompositeDisposable(Http.httpMainService.getKolList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<KolListBean>>() {
                override fun onSuccess(t: List<KolListBean>) {
                    mView.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }
}
