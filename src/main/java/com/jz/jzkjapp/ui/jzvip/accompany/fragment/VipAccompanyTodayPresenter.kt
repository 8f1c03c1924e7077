/*
 * Requests audio details for one product and returns the result through optional callbacks
 * supplied per call, not through the view. Each call builds a flat parameter map, sends it through
 * the main HTTP service, and registers the subscription with the presenter via
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AudioInfoBean

class VipAccompanyTodayPresenter(private val mView: VipAccompanyTodayView) : BasePresenter() {
    /**
     * 获取音频信息
     */
    fun getAudioInfo(
        product_id: Int,
        product_type: Int,
        recommend_id: String = "0",
        recommend_type: String = "0",
        success: ((AudioInfoBean) -> Unit)? = null,
        failure: ((ApiException) -> Unit)? = null
    ) {
        // The product id is sent twice, as product_id and book_id. is_free is always 0, and both
        // recommend fields default to the string "0".
        val map = hashMapOf<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["book_id"] = product_id
        map["is_free"] = 0
        map["recommend_type"] = recommend_type
        map["recommend_id"] = recommend_id
        addCompositeDisposable(Http.getHttpMainService().getAudioInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<AudioInfoBean>() {
                override fun onError(e: ApiException) {
                    failure?.invoke(e)
                }

                override fun onSuccess(t: AudioInfoBean) {
                    success?.invoke(t)
                }
            })
        )
    }

}
