/*
 * Fetches one page of a live topic's detail and passes the result to the view. The id, page and
 * order are sent as a map, and the subscription is registered with the presenter's disposables. A
 * successful bean goes to getDetailSuccess; an ApiException's message goes to failure, which the
 * screen uses to roll back its page.
 */
package com.jz.jzkjapp.ui.live.topic.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.LiveTopicDetailBean

class LiveTopicDetailPresenter(private val mView: LiveTopicDetailView) : BasePresenter() {

    fun getLiveTopicDetailInfo(id: String, order: Int, page: Int) {
        val param = hashMapOf<String, Any>("id" to id, "page" to page, "order" to order)
        addCompositeDisposable(
            Http.httpLiveService.getLiveTopicDetailInfo(param)
                .compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<LiveTopicDetailBean>() {
                    override fun onSuccess(t: LiveTopicDetailBean) {
                        mView.getDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }
}
