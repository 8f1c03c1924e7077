/*
 * Requests coupon products page by page from the main HTTP service and passes the results to
 * ProductListView. setRecommend stores an optional recommend id and type, which both loaders add
 * to the query, so it has to be called before loading. loadList serves the first page and
 * refreshes and always calls loadInitListSuccess, even when the result is empty. loadMoreList
 * sends an empty page to emptyList instead. Errors from either loader go to loadListFailure.
 */
package com.jz.jzkjapp.ui.product

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ProductListBean
import java.util.HashMap

class ProductListPresenter(private val mView: ProductListView) : BasePresenter() {

    private var recommend_id = ""
    private var recommend_type = ""
    /**
     * Stored values persist for every later request until this is called again.
     */
    fun setRecommend(id: String, type: String) {
        recommend_id = id
        recommend_type = type
    }

    fun loadList(page: Int, id: String) {
        val map = HashMap<String, Any>()
        // For example, page 3 with id "7" sends limit PAGE_SIZE, page 3 and id "7", plus any
        // recommend keys.
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["id"] = id
        // The key is left out entirely when empty rather than sent with a blank value.
        if (recommend_id.isNotEmpty()) {
            map["recommend_id"] = recommend_id
        }
        if (recommend_type.isNotEmpty()) {
            map["recommend_type"] = recommend_type
        }
        addCompositeDisposable(
            Http.getHttpMainService().getCouponsProducts(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<ProductListBean>>() {
                    override fun onSuccess(t: List<ProductListBean>) {
                        // Always calls loadInitListSuccess, so the view decides itself how to
                        // handle an empty first page.
                        mView.loadInitListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    fun loadMoreList(page: Int, id: String) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["id"] = id
        if (recommend_id.isNotEmpty()) {
            map["recommend_id"] = recommend_id
        }
        if (recommend_type.isNotEmpty()) {
            map["recommend_type"] = recommend_type
        }
        addCompositeDisposable(
            Http.getHttpMainService().getCouponsProducts(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<ProductListBean>>() {
                    override fun onSuccess(t: List<ProductListBean>) {
                        // An empty page means there are no more results; the view stops load-more
                        // and keeps its page counter unchanged.
                        if (t.isEmpty()) {
                            mView.emptyList()
                        } else {
                            mView.loadListMore(t)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }
}
