/*
 * Fetches coupon pages from the main HTTP service and reports the outcome to the view. Both
 * methods send the same query (limit from Constants.PAGE_SIZE, the requested page and the coupon
 * type) and register the subscription with addCompositeDisposable. They differ only in which view
 * callback receives a success. Errors from either call go to loadListFailure with the exception's
 * message.
 */
package com.jz.jzkjapp.ui.main.mine.coupon

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CouponListBean

class CouponListMainPresenter(private val mView: CouponListMainView) : BasePresenter() {

    /**
     * Used for first loads and refreshes; any success, even an empty or null list, goes to
     * loadInitListSuccess, which replaces all rows.
     */
    fun loadList(page: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["type"] = type
        addCompositeDisposable(
            Http.getHttpMainService()
                .getCoupons(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CouponListBean>() {

                    override fun onSuccess(t: CouponListBean) {
                        mView.loadInitListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Used for paging; page is one past the last loaded page, for example 3 after pages 1 and 2.
     */
    fun loadMoreList(page: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["type"] = type
        addCompositeDisposable(
            Http.getHttpMainService()
                .getCoupons(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CouponListBean>() {

                    override fun onSuccess(t: CouponListBean) {
                        // A null or empty page means there is no more data, so the view turns off
                        // load more instead of appending.
                        if (t.list.isNullOrEmpty()) {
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
