/*
 * Requests the catalog for one product id and hands the resulting CatalogBean to its
 * EbookCatalogView's initSuccess, or the ApiException message to initFailure.
 */
package com.jz.jzkjapp.ui.ebook.textpage.tab.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EbookDetailBean

class EbookCatalogPresenter(private val mView: EbookCatalogView) : BasePresenter() {
    fun loadList(pid: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["product_id"] = pid
        // The request goes through RxAsyncTransformer before CommonSubscriber, and the
        // subscription is registered with addCompositeDisposable.
        addCompositeDisposable(Http.getHttpMainService().getEbookCatalog(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<EbookDetailBean.CatalogBean>() {
                    override fun onSuccess(t: EbookDetailBean.CatalogBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }
}
