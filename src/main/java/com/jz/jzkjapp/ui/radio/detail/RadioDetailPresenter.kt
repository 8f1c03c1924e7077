/*
 * Loads a radio item's detail and reports it to the view. The upload and comment calls that the
 * fragment makes come from the inherited RadioMessagePresenter. The request runs through
 * RxAsyncTransformer, and its disposable is registered with addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.radio.detail

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.RadioDetailBean
import com.jz.jzkjapp.ui.radio.message.RadioMessagePresenter

class RadioDetailPresenter(private val mView: RadioDetailView) : RadioMessagePresenter(mView) {

    /**
     * 获取详情
     */
    fun getRadioDetail(id: String) {
        // The request parameters hold a single "id" entry.
        val map = HashMap<String, String>()
        map["id"] = id
        addCompositeDisposable(
            Http.httpMainService.getRadioDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<RadioDetailBean>() {
                    override fun onSuccess(t: RadioDetailBean) {
                        mView.initSuccess(t)
                    }

                    // Only the error's message reaches the view, through initFailure.
                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }
                ))
    }
}
