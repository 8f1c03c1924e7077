/*
 * Requests one type of new-book list from the main HTTP service and hands the result back to
 * NewBookView under the same type string. The request runs through RxAsyncTransformer, and its
 * subscription is registered through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.books.news

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BookListBean

class NewBookPresenter(private val mView: NewBookView) : BasePresenter() {

    /**
     * The page defaults to 0 and goes into the map only for "more"; other types send only the
     * type.
     */
    fun getNewBookList(type: String, page: Int = 0) {
        val map = HashMap<String, Any>()
        map["type"] = type
        if(type == "more") {
            map["page"] = page
        }
        addCompositeDisposable(Http.httpMainService.getNewBookList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<BookListBean>>() {
                override fun onSuccess(t: List<BookListBean>) {
                    // The type is captured from the call, so the view can route the result to the
                    // matching list.
                    mView?.getListSuccess(type, t)
                }

                override fun onError(e: ApiException) {
                    mView?.failure(e.msg)
                }

            }))
    }

}
