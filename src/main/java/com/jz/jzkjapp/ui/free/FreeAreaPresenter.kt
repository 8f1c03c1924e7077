/*
 * Requests one page of free-area items and passes the item list or the error message to the view.
 */
package com.jz.jzkjapp.ui.free

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.FreeAreaListBean

class FreeAreaPresenter(private val mView: FreeAreaView) : BasePresenter() {
    fun getList(page: Int) {
        val params = HashMap<String, Any>()
        // The page size comes from Constants.PAGE_SIZE, and page is the value the activity passes
        // in.
        params["limit"] = Constants.PAGE_SIZE
        params["page"] = page
        // Each call starts its own request. Results reach the view in the order they arrive, and
        // on failure only the ApiException's msg is passed on.
        addCompositeDisposable(
            Http.httpMainService.getFreeAreaList(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<FreeAreaListBean>>() {
                    override fun onSuccess(t: List<FreeAreaListBean>) {
                        mView?.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.failure(e.msg)
                    }
                })
        )
    }
}
