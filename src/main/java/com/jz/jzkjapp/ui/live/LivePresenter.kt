/*
 * Fetches live broadcast details and an IM login token over the live HTTP service, sends viewing
 * logs, and reports results to a LiveView. Every method builds a parameter map, calls the service,
 * composes it with RxAsyncTransformer, subscribes with a CommonSubscriber and hands the resulting
 * disposable to addCompositeDisposable. The log calls report nothing back to the view.
 */
package com.jz.jzkjapp.ui.live

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson

class LivePresenter(private val mView: LiveView):BasePresenter() {

    // 直播详情
    fun initLiveInfo(id:String){
        // Always sends type 2 with the broadcast id; refreshLiveInfo sends the identical map, so
        // the two calls differ only in which view callback gets the result.
        addCompositeDisposable(Http.httpLiveService.getLiveInfo(hashMapOf("id" to id,"type" to 2))
            .compose(RxAsyncTransformer<Any>())
            .subscribeWith(object :CommonSubscriber<Any>(){
                override fun onSuccess(t: Any) {
                    // The body is typed Any, so it is turned back into JSON with toJson and parsed
                    // with toBean to get a LiveInfoBean.
                    mView.getLiveInfoSuccess(t.toJson().toBean(LiveInfoBean::class.java))
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            })
        )
    }

    fun refreshLiveInfo(id:String,isChangeHead:Boolean){
        addCompositeDisposable(Http.httpLiveService.getLiveInfo(hashMapOf("id" to id,"type" to 2))
            .compose(RxAsyncTransformer<Any>())
            .subscribeWith(object :CommonSubscriber<Any>(){
                override fun onSuccess(t: Any) {
                    // isChangeHead plays no part in the request and is passed through unchanged to
                    // refreshSuccess.
                    mView.refreshSuccess(t.toJson().toBean(LiveInfoBean::class.java),isChangeHead)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            })
        )
    }

    fun getImToken(){
        // Sends an empty parameter map; errors go to getIMTokenFailure instead of the shared
        // failure callback.
        addCompositeDisposable(Http.httpLiveService.getImToken(HashMap())
            .compose(RxAsyncTransformer<IMLoginBean>())
            .subscribeWith(object :CommonSubscriber<IMLoginBean>(){
                override fun onSuccess(t: IMLoginBean) {
                    mView.getIMTokenSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.getIMTokenFailure(e.msg)
                }

            })
        )
    }


    fun submitLiveTimeLog(id:String,len:Int,is_replay:Int){
        // Both callbacks below are empty, so neither success nor error from this log reaches the
        // view.
        addCompositeDisposable(Http.httpLiveService.submitLiveTimeLog(hashMapOf("broadcast_id" to id,"len" to len,"is_replay" to is_replay))
            .compose(RxAsyncTransformer<BaseCommonBean>())
            .subscribeWith(object :CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }

            })
        )
    }
    fun submitLivePlayLog(id:String,is_replay: Int){
        // Same shape as submitLiveTimeLog but without len, posted to submitLiveLog.
        addCompositeDisposable(Http.httpLiveService.submitLiveLog(hashMapOf("broadcast_id" to id,"is_replay" to is_replay))
            .compose(RxAsyncTransformer<BaseCommonBean>())
            .subscribeWith(object :CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }

            })
        )
    }
}
