/*
 * Requests one page of hot topics and forwards the outcome to the view. A success delivers the
 * parsed list, and an error delivers its message string. The subscription is added through
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.topic.video.more.hot

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.HotTopicListBean

import java.util.HashMap

class HotTopicPresenter(private val view: HotTopicView) : BasePresenter() {

    /**
     * The page number is the only request parameter. The caller owns the page counter, and this
     * method only passes it on.
     */
    fun getTopicList(page: Int) {
        val requestMap = HashMap<String, Any>()
        requestMap["page"] = page
        addCompositeDisposable(
            Http.httpMainService.getActivityTopicList(requestMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<HotTopicListBean>() {
                    override fun onSuccess(t: HotTopicListBean) {
                        view.onHotTopicListSuccess(t)
                    }

                    // Errors reach this method as ApiException, and only its message is passed to
                    // the view.
                    override fun onError(e: ApiException) {
                        view.onHotTopicListFail(e.msg)
                    }

                })
        )
    }
}
