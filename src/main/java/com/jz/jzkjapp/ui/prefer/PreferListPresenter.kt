/*
 * Loads the books related to a product from the main HTTP service and passes the result or the
 * error message to a PreferListView. The subscription is registered through
 * addCompositeDisposable, which BasePresenter provides.
 */
package com.jz.jzkjapp.ui.prefer

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BookListBean
import java.util.HashMap

class PreferListPresenter(private val mView: PreferListView) : BasePresenter() {

    fun getPreferList(product_id: String, product_type: String) {
        // Without both id and type no request is made, and the view gets a fixed message through
        // failure instead.
        if (product_id.isEmpty() || product_type.isEmpty()) {
            mView.failure("暂无数据~")
            return
        }
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type

        addCompositeDisposable(
            Http.getHttpMainService().getBookDetailPrefer(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<BookListBean>>() {
                    override fun onSuccess(t: List<BookListBean>) {
                        mView.getPreferSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // API errors reach the view through the same failure callback as the
                        // empty-argument case.
                        mView.failure(e.msg)
                    }
                })
        )
    }
}
