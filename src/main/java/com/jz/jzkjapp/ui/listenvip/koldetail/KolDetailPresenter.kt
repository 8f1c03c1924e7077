/*
 * Fetches the detail for one id from the main HTTP service and passes either the bean or the error
 * message to KolDetailView, registering the subscription on the presenter base.
 */
package com.jz.jzkjapp.ui.listenvip.koldetail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.KolDetailBean

class KolDetailPresenter(private val mView: KolDetailView) : BasePresenter() {

    fun getDetail(id: String) {
        // Only the id is sent; an empty string is passed through unchanged.
        val map = hashMapOf<String?, String?>()
        map["id"] = id
        addCompositeDisposable(
                Http.httpMainService.getKolDetail(map)
                        .compose(RxAsyncTransformer<KolDetailBean>())
                        .subscribeWith(object : CommonSubscriber<KolDetailBean>() {
                            override fun onSuccess(t: KolDetailBean) {
                                mView.getDetailSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                // e.msg goes to failure, which KolDetailActivity shows as a toast.
                                mView.failure(e.msg)
                            }
                        })
        )
    }
}
