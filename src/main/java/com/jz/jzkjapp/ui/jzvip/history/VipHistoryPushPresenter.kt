/*
 * Issues the two network requests for the VIP history screen and routes their results back to the
 * view. Each request is composed with RxAsyncTransformer and registered through
 * addCompositeDisposable. Successes go to initSuccess or openNotifySuccess, and every API error
 * goes to initFailure.
 */
package com.jz.jzkjapp.ui.jzvip.history

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VipHistoryBean

import java.util.HashMap

class VipHistoryPushPresenter(private val mView: VipHistoryPushView):BasePresenter() {

    /**
     * Sends limit = Constants.PAGE_SIZE together with the caller's page. Overlapping requests are
     * not cancelled, so each reply reaches initSuccess on its own.
     */
    fun getVipHistoryPush(page:Int) {
        addCompositeDisposable(
            Http.httpMainService.getVipHistoryPush(
                hashMapOf("limit" to Constants.PAGE_SIZE,"page" to page)
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(
                    object : CommonSubscriber<VipHistoryBean>() {
                        override fun onSuccess(t: VipHistoryBean) {
                            mView.initSuccess(t)
                        }

                        override fun onError(e: ApiException) {
                            mView.initFailure(e.msg)
                        }
                    })
        )
    }

    fun setOnlineRemind() {
        val map = HashMap<String,Any>()
        // Fixed remind type for this screen's subscription.
        map["remind_type"] = 3
        addCompositeDisposable(
            Http.httpMainService.setOnlineRemind(
                map
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(
                    object : CommonSubscriber<Any>() {
                        // The response body is ignored; success alone triggers the view callback.
                        override fun onSuccess(t: Any) {
                            mView.openNotifySuccess()
                        }
                        override fun onError(e: ApiException) {
                            mView.initFailure(e.msg)
                        }
                    })
        )
    }



}
