/*
 * Fetches the feedback topic list with an empty parameter map and runs it through
 * RxAsyncTransformer. It then passes either the parsed FeedbackListBean or the ApiException
 * message to the view. The subscription is registered with addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.main.mine.feedback.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.FeedbackListBean

class FeedbackListPresenter(private val mView: FeedbackListView) : BasePresenter(){

    fun getData() {
        addCompositeDisposable(Http.httpAcademyService
            .initFeedbackList(HashMap())
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<FeedbackListBean>() {
                override fun onSuccess(t: FeedbackListBean) {
                    mView.initSuccess(t)
                }

                // Only the exception's msg reaches the view.
                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            }))
    }
}
