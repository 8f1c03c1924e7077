/*
 * Turns two HTTP calls into view callbacks: one fetches the header data and one books a session.
 * Each call runs through RxAsyncTransformer and is registered with addCompositeDisposable. A
 * success goes to LiveListView, and any ApiException is shown as a toast with its message.
 */
package com.jz.jzkjapp.ui.live.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.LiveHeaderBean

class LiveListPresenter(private val view: LiveListView) : BasePresenter() {

    //获取头部数据
    fun getLiveHeaderData() {
        // The header request sends an empty parameter map.
        addCompositeDisposable(
            Http.getHttpMainService().getLiveHeader(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LiveHeaderBean>() {
                    override fun onSuccess(t: LiveHeaderBean) {
                        view.onLiveHeaderDataSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        view.showToast(e.msg)
                    }
                }
                )
        )
    }

    //预约直播间
    fun bookLive(id: String) {
        addCompositeDisposable(
            Http.getHttpLiveService().bookLive(hashMapOf("id" to id))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // Passes back the id that was requested, not anything from the response,
                        // which only signals success.
                        view.onBookSuccess(id)
                    }

                    override fun onError(e: ApiException) {
                        view.showToast(e.msg)
                    }
                })
        )
    }
}
