/*
 * Requests the bookmark list for one product id and reports the outcome to its BookmarkView: the
 * list goes to initSuccess, and an ApiException's message goes to initFailure.
 */
package com.jz.jzkjapp.ui.ebook.textpage.tab.bookmark

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EbookmarkBean

class BookmarkPresenter(private val mView: BookmarkView):BasePresenter() {
    fun loadList(id: String) {
        val map:MutableMap<String, Any> = HashMap()
        map["product_id"] = id
        // RxAsyncTransformer is composed onto the request before CommonSubscriber receives the
        // result, and the returned subscription is handed to addCompositeDisposable.
        addCompositeDisposable(Http.getHttpMainService().getEbookMark(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<EbookmarkBean>>() {
                    override fun onSuccess(t: List<EbookmarkBean>) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }
}
