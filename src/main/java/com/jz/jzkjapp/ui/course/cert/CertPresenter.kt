/*
 * Requests the CertBean for a product_id and diploma_spm pair, passing both values as given even
 * when they are empty. It forwards either the bean to initSuccess or the error message to
 * initFailure. The subscription is registered through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.course.cert

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CertBean

class CertPresenter(private val mView: CertView) : BasePresenter() {

    fun initData(product_id: String, diploma_spm: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["diploma_spm"] = diploma_spm
        addCompositeDisposable(
            Http.httpMainService
                .getCert(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CertBean>() {
                    override fun onSuccess(t: CertBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

}
