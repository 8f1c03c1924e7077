/*
 * Requests one page of new-book entries, ten per page, from the new-content HTTP service and hands
 * the result to HomeListenNewBookView. The call passes through RxAsyncTransformer and is tracked
 * with addCompositeDisposable, so it is registered with the presenter's disposables. An
 * ApiException's msg is reported through toast.
 */
package com.jz.jzkjapp.ui.listenvip.newbook

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.HomeListenNewBookBean

class HomeListenNewBookPresenter(private val mView: HomeListenNewBookView) : BasePresenter() {

    fun getNewList(page: Int) {
        val map = hashMapOf<String, Any>();
        map["page"]=page;
        map["limit"]=10;
        addCompositeDisposable(
            Http.httpNewContentService.getNewList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<HomeListenNewBookBean>() {
                    override fun onSuccess(t: HomeListenNewBookBean) {
                        // Only the response's list is passed on, copied into a new mutable list.
                        mView.initIndexView(t.list.toMutableList())
                    }

                    override fun onError(e: ApiException) {
                        mView.toast(e.msg)
                    }

                })
        )
    }
}
