/*
 * Fetches the exam home details for one product and reports the result to TestHomeView. A
 * successful response goes to initSuccess, and a failure passes the ApiException's message to
 * initFailure.
 */
package com.jz.jzkjapp.ui.test

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.TextHomeDetailBean

class TestHomePresenter(private val mView: TestHomeView) : BasePresenter() {
    fun initData(product_id: String) {
        // The subscription is added to the presenter's composite disposable, and the product id is
        // the only request parameter.
        addCompositeDisposable(
            Http.httpMainService.getExamhome(
                hashMapOf<String, Any>("product_id" to product_id)
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<TextHomeDetailBean>() {
                    override fun onSuccess(t: TextHomeDetailBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )

    }

}
