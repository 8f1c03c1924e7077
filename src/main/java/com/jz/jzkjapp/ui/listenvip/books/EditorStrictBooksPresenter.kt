/*
 * Issues the screen's three network calls and reports each result to the view: the header data,
 * pages of month lists and a reminder subscription. Each call builds a parameter map, runs the
 * request through RxAsyncTransformer and registers the subscription with addCompositeDisposable.
 * Every failure goes to the same initFailure callback, so the view cannot tell which request
 * failed.
 */
package com.jz.jzkjapp.ui.listenvip.books

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EditorStrictBooksMonthListBean

class EditorStrictBooksPresenter(private val mView: EditorStrictBooksView) : BasePresenter() {

    /**
     * Sent with an empty parameter map; the untyped response is handed on unchanged for the view
     * to convert.
     */
    fun editorProductList() {
        val map = hashMapOf<String, Any>()
        addCompositeDisposable(
            Http.httpMainService.editorProductList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.addAdapterHead(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }

    fun editorMonthList(page: Int) {
        val map = hashMapOf<String, Any?>()
        // Each page asks for 10 entries, numbered from the page value the view tracks.
        map["limit"] = 10
        map["page"] = page
        addCompositeDisposable(
            Http.httpMainService.editorMonthList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<EditorStrictBooksMonthListBean>() {
                    override fun onSuccess(t: EditorStrictBooksMonthListBean) {
                        // The list is copied into a mutable list because the view appends it to
                        // its own adapter data.
                        mView.setAdapterData(t.list.toMutableList())
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }

    fun setOnlineRemind() {
        val map = hashMapOf<String, Any>()
        map["remind_type"] = 2
        addCompositeDisposable(
            Http.httpMainService.setOnlineRemind(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.openNotifySuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }


}
