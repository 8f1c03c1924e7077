/*
 * Requests one page of the user's listen log through Http.httpUserService and passes the result to
 * a PlayHistoryView: a ListenLogBean goes to getLogSuccess, and an ApiException's msg goes to
 * failure.
 */
package com.jz.jzkjapp.ui.main.mine.playhistory

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ListenLogBean

class PlayHistoryPresenter(private val mView: PlayHistoryView) : BasePresenter() {

    /**
     * Sends last_time and page unchanged, under those keys, as the only request parameters, and
     * registers the subscription with addCompositeDisposable.
     */
    fun getListenLog(last_time: Long, page: Int) {
        val map = hashMapOf<String, Any>()
        map["last_time"] = last_time
        map["page"] = page

        addCompositeDisposable(Http.httpUserService.getListenLog(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<ListenLogBean>() {
                override fun onSuccess(t: ListenLogBean) {
                    mView.getLogSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }
}
