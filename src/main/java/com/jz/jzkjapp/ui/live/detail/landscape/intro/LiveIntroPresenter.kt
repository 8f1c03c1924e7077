/*
 * Sends a booking request for one live session through the HTTP live service, with the id under
 * key "id", and composes it with RxAsyncTransformer. The subscription is added to BasePresenter's
 * composite disposable. The outcome goes to the view: bookSuccess on success, or failure with the
 * ApiException message.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.intro

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean

class LiveIntroPresenter(private val mView: LiveIntroView) : BasePresenter() {

    fun bookLive(id: String) {
        addCompositeDisposable(
                Http.getHttpLiveService().bookLive(hashMapOf("id" to id))
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                            override fun onSuccess(t: BaseCommonBean) {
                                mView.bookSuccess()
                            }

                            override fun onError(e: ApiException) {
                                mView.failure(e.msg)
                            }
                        })
        )
    }
}
