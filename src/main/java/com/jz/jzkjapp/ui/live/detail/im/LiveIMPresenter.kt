/*
 * Sends chat moderation requests for a live broadcast and reports each outcome to a LiveIMView.
 * The requests mute one user, mute or unmute everyone, or delete a message. Each method fills a
 * HashMap keyed by broadcast_id plus any target fields, calls the matching live service endpoint
 * and composes it with RxAsyncTransformer. It then subscribes with a CommonSubscriber whose
 * disposable goes to addCompositeDisposable. Successes reach an action-specific callback, while
 * every error goes to the shared failure callback with the exception message, so the failure alone
 * does not say which action failed.
 */
package com.jz.jzkjapp.ui.live.detail.im

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean

class LiveIMPresenter(private val mView: LiveIMView):BasePresenter() {
    // 单独禁言
    fun forbidUserSendMsg(liveId:String,userId:String){
        // The target user goes under im_user_id, beside the broadcast id under broadcast_id.
        val parammap=HashMap<String,Any>()
        parammap.put("broadcast_id",liveId)
        parammap.put("im_user_id",userId)
        addCompositeDisposable(Http.httpLiveService.forbidUserSendMsg(parammap)
            .compose(RxAsyncTransformer<BaseCommonBean>())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {
                    mView.forbidSingleSuccess()
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }))
    }

    // 全部禁言
    fun forbidAllUsersSendMsg(id:String){
        val parammap=HashMap<String,Any>()
        parammap.put("broadcast_id",id)
        addCompositeDisposable(Http.httpLiveService.forbidAllUsersSendMsg(parammap)
            .compose(RxAsyncTransformer<BaseCommonBean>())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {
                    mView.forbidAllSuccess()
                }
                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }))
    }
    // 取消全部禁言
    fun permitAllUsersSendMsg(id:String){
        val parammap=HashMap<String,Any>()
        parammap.put("broadcast_id",id)
        // Uses the same single broadcast_id map as forbidAllUsersSendMsg, differing only in the
        // endpoint and in calling permitAllSuccess.
        addCompositeDisposable(Http.httpLiveService.permitAllUsersSendMsg(parammap)
            .compose(RxAsyncTransformer<BaseCommonBean>())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {
                    mView.permitAllSuccess()
                }
                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }))
    }

    // 删除消息
    fun delMsg(id:String,create_time:String,random:String){
        // The message is identified by its broadcast together with its create_time and random
        // values, both sent as the strings given.
        val parammap=HashMap<String,Any>()
        parammap.put("broadcast_id",id)
        parammap.put("create_time",create_time)
        parammap.put("random",random)
        addCompositeDisposable(Http.httpLiveService.delMsg(parammap)
            .compose(RxAsyncTransformer<BaseCommonBean>())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {
                    mView.delSuccess()
                }
                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }))
    }

}
