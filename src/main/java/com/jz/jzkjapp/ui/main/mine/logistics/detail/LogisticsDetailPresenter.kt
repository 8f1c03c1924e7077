/*
 * Loads one shipment's tracking details by id and reports the result to the view. The request runs
 * through RxAsyncTransformer. Its subscription is registered with addCompositeDisposable, so the
 * base presenter can dispose it. CommonSubscriber routes the response to onSuccess or, as an
 * ApiException, to onError.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.LogisticsDetailBean
import java.util.HashMap

class LogisticsDetailPresenter(
    private val view: LogisticsDetailView
) : BasePresenter() {

    fun getLogisticsDetail(id: String) {
        addCompositeDisposable(
            Http.httpUserService.getLogisticsDetail(HashMap<String, Any>().apply {
                // The id goes under the key "id" unchanged, even when it is empty.
                put("id", id)
            })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LogisticsDetailBean>() {
                    override fun onSuccess(t: LogisticsDetailBean) {
                        view.onLogisticsDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Only the exception's message reaches the view, which shows it as a
                        // toast.
                        view.onLogisticsDetailFail(e.msg)
                    }
                })
        )
    }

}
