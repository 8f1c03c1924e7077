/*
 * Loads a product's partner plan catalogue from the main HTTP service and passes the bean to
 * getCatalogueSuccess, or the error message to failure, on the view.
 */
package com.jz.jzkjapp.ui.books.partner.catalogue

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PartnerPlanCatalogueBean

import java.util.HashMap

class PartnerPlanCataloguePresenter(private val mView: PartnerPlanCatalogueView) :
    BasePresenter() {
    fun getPartnerPlanCatalogue(product_id: String, product_type: String){
        val map = HashMap<String, String>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        // Only product_id and product_type are sent, with no activity fields, unlike the detail
        // request; empty ids are sent as they are.
        addCompositeDisposable(Http.httpMainService.getPartnerPlanCatalogue(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<PartnerPlanCatalogueBean>() {
                override fun onSuccess(t: PartnerPlanCatalogueBean) {
                    mView?.getCatalogueSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView?.failure(e.msg)
                }
            })
        )

    }


}
