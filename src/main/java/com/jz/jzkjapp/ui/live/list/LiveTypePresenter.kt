/*
 * Runs the two network calls behind the live list tab and reports results back to the
 * LiveTypeView. Each Rx subscription is passed to addCompositeDisposable, and responses arrive
 * through CommonSubscriber's onSuccess or onError.
 */
package com.jz.jzkjapp.ui.live.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.LiveHeaderBean

class LiveTypePresenter(private val view: LiveTypeView) : BasePresenter() {

    /**
     * Sends type and page as request parameters and forwards the page's items or the error message
     * to the view. It does not track page numbers itself.
     */
    fun getLiveListData(type: Int, page: Int) {
        addCompositeDisposable(
            Http.getHttpMainService()
                .getLiveListData(HashMap<String, Any>().apply {
                    put("type", type)
                    put("page", page)
                })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MutableList<LiveHeaderBean.Live>>() {
                    override fun onSuccess(t: MutableList<LiveHeaderBean.Live>) {
                        view.onListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        view.onListFail(e.msg)
                    }
                })
        )

    }


    fun bookLive(id: String) {
        addCompositeDisposable(
            Http.getHttpLiveService()
                .bookLive(hashMapOf("id" to id))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // Reports the id it was called with, not a value read from the response,
                        // so the fragment can locate the booked row.
                        view.onBookSuccess(id)
                    }

                    override fun onError(e: ApiException) {
                        // A failed booking only shows a toast, and the row keeps its un-booked
                        // state.
                        view.showToast(e.msg)
                    }
                })
        )
    }
}
