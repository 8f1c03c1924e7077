/*
 * Loads audio details for one radio product and hands them to RadioView: initSuccess receives the
 * bean, and initFailure receives the error message.
 */
package com.jz.jzkjapp.ui.radio

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AudioInfoBean
import java.util.HashMap

class RadioPresenter(private val mView: RadioView) : BasePresenter() {

    /**
     * Sends product_id, product_type and a fixed is_free of "1"; the call runs through
     * RxAsyncTransformer, and its subscription is registered with addCompositeDisposable.
     */
    fun getAudioInfo(product_id: String, product_type: String, recommend_id: String = "0", recommend_type: String = "0") {
        val hashMap = HashMap<String, Any>()
        hashMap["product_id"] = product_id
        hashMap["product_type"] = product_type
        hashMap["is_free"] = "1"
        addCompositeDisposable(
                Http.getHttpMainService().getAudioInfo(hashMap)
                        .compose(RxAsyncTransformer<AudioInfoBean>())
                        .subscribeWith(object : CommonSubscriber<AudioInfoBean>() {
                            override fun onSuccess(t: AudioInfoBean) {
                                mView.initSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                mView.initFailure(e.msg)
                            }
                        })
        )
    }

}
