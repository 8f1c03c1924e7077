/*
 * Requests one page of the topic list from the main HTTP service and passes either the list or the
 * error message to TopicChoiceView. The subscription is handed to addCompositeDisposable and is
 * not kept here.
 */
package com.jz.jzkjapp.ui.topic

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.TopicListBean

class TopicChoicePresenter(private val mView: TopicChoiceView) : BasePresenter() {
    fun topicChoiceList(page: Int) {
        addCompositeDisposable(
                Http.httpMainService.getTopicList(HashMap<String, Any>().apply {
                    // The page number is the only request parameter.
                    this["page"] = page
                })
                        .compose(RxAsyncTransformer<List<TopicListBean>>())
                        .subscribeWith(object : CommonSubscriber<List<TopicListBean>>() {
                            override fun onSuccess(t: List<TopicListBean>) {
                                mView.onTopicChoiceListSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                // The view receives only the exception's message, and it decides
                                // whether to retry.
                                mView.onTopicChoiceListFail(e.msg)
                            }
                        })
        )
    }
}
