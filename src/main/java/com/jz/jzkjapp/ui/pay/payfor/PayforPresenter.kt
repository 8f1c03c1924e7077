/*
 * Loads the pay-for detail of one order and passes the result to PayforView. The order number goes
 * into a request map under "order_no" and is sent through the user service. After
 * RxAsyncTransformer, success goes to initSuccess and an ApiException's message goes to
 * initFailure.
 */
package com.jz.jzkjapp.ui.pay.payfor

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PayforDetailBean

class PayforPresenter(private val mView: PayforView) : BasePresenter() {

    fun loadData(orderno : String) {
        val map = HashMap<String, Any>()
        map["order_no"] = orderno
        val call = Http.httpUserService.payfor(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<PayforDetailBean>() {
                override fun onSuccess(t: PayforDetailBean) {
                    mView.initSuccess(t)
                }
                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            })
        // Registering the call lets BasePresenter dispose it together with its other
        // subscriptions.
        addCompositeDisposable(call)
    }

}
