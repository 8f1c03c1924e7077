/*
 * Fetches one page of the reading list from the main HTTP service, with the page number as the
 * only request parameter, and reports the outcome to the view. A success hands over the parsed
 * bean, and an error hands over only its message. The subscription is registered through
 * addCompositeDisposable so that BasePresenter can dispose of it.
 */
package com.jz.jzkjapp.ui.jzvip.celebrity

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.KolReadBean

class CelebrityBookPresenter(private val mView: CelebrityBookView) : BasePresenter() {

    /**
     * Each call starts its own request, and nothing cancels an earlier one. The view decides
     * whether to clear its list from its own page counter, not from this argument.
     */
    fun kolRead(page: Int) {
        addCompositeDisposable(
                Http.getHttpMainService().kolRead(hashMapOf(
                        "page" to page
                ))
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<KolReadBean>() {
                            override fun onSuccess(t: KolReadBean) {
                                mView.onKolReadSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                // The view finishes the refresh and load-more indicators and
                                // shows the message. Nothing is passed to onKolReadSuccess.
                                mView.failure(e.msg)
                            }

                        })
        )
    }
}
