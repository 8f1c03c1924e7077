/*
 * Runs the two network requests behind the radio home screen. Each sends an empty map, is composed
 * with RxAsyncTransformer, and is registered through addCompositeDisposable. Success goes to the
 * matching RadioHomeView callback, and any ApiException goes to failure with its message.
 */
package com.jz.jzkjapp.ui.radio.home

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.FMIndexBean

class RadioHomePresenter(private val mView: RadioHomeView) : BasePresenter() {

    fun getFMIndex() {
        addCompositeDisposable(
            Http.getHttpHomeService().getFMIndex(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<FMIndexBean>() {
                    override fun onSuccess(t: FMIndexBean) {
                        mView.getIndexSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * The response body is ignored, and any success simply triggers subscribeSuccess.
     */
    fun subscribeFM() {
        addCompositeDisposable(
            Http.getHttpHomeService().subscribeRadio(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.subscribeSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

}
