/*
 * Sends the three live topic requests through the live HTTP service and reports results to the
 * LiveTopicView given at construction. Each request goes through RxAsyncTransformer and is
 * subscribed with a CommonSubscriber, and its disposable is registered with
 * addCompositeDisposable. A successful index call reaches getIndexSuccess, and a successful
 * playback call reaches getListSuccess. Every error goes to failure with the error's message.
 */
package com.jz.jzkjapp.ui.live.topic

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.LivePlaybackListBean
import com.jz.jzkjapp.model.LiveTopicIndexBean

class LiveTopicPresenter(private val mView: LiveTopicView) : BasePresenter(){

    /**
     * The index request carries an empty parameter map.
     */
    fun getLiveTopicIndex() {
        addCompositeDisposable(
            Http.getHttpLiveService().getLiveTopicIndex(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LiveTopicIndexBean>(){
                    override fun onSuccess(t: LiveTopicIndexBean) {
                        mView.getIndexSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun getLiveTopicPlaybackList(page: Int) {
        // The page number is sent as given under "page". The fragment passes values from 1 upward.
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        addCompositeDisposable(
            Http.getHttpLiveService().getLiveTopicPlaybackList(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LivePlaybackListBean>(){
                    override fun onSuccess(t: LivePlaybackListBean) {
                        mView.getListSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun bookLive(id: String) {
        val hashMap = HashMap<String, Any>()
        // The live id is sent under the key "id". Unlike the other calls, this one passes only
        // errors back to the view.
        hashMap["id"] = id
        addCompositeDisposable(
            Http.getHttpLiveService().bookLive(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                    override fun onSuccess(t: BaseCommonBean) {

                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }
}
