/*
 * Fetches one course's catalog for a CourseCatalogView. loadData builds the request map and calls
 * getCourseCatalog through RxAsyncTransformer, then sends success to initSuccess and API errors to
 * initFailure with the error message. The subscription is kept through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.course.detail.catalog

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CourseCatalogBean

class CourseCatalogPresenter(private val mView: CourseCatalogView) : BasePresenter() {

    fun loadData(product_id: String, product_type: String,fromVip:Boolean=false) {
        val map = HashMap<String, Any>().apply {
            put("product_id", product_id)
            put("product_type", product_type)
            // When fromVip is true, two flags are sent, both with the value 1. When it is false,
            // neither key is sent.
            if (fromVip){
                put("from_vip",1)
                put("from_vip_area",1)
            }
        }
        val disposable = Http.getHttpMainService()
            .getCourseCatalog(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CourseCatalogBean>() {
                override fun onSuccess(t: CourseCatalogBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            })
        // Adding the disposable ties this request to the presenter's disposable set.
        addCompositeDisposable(disposable)
    }
}
