/*
 * Fetches pages of radio list entries for a recommend screen and routes the results to
 * RadioRecommendView. Both public loaders share loadData, which builds the page request and
 * subscribes. They differ only in how a successful page is delivered to the view.
 */
package com.jz.jzkjapp.ui.radio.recommend

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.RadioListBean

class RadioRecommendPresenter(private val mView: RadioRecommendView) : BasePresenter() {

    /**
     * Delivers the first page as it is, so an empty result still goes to loadInitListSuccess
     * rather than to emptyList.
     */
    fun loadList(page: Int) =
        loadData(page, object : CommonSubscriber<List<RadioListBean>>() {
            override fun onSuccess(t: List<RadioListBean>) {
                mView.loadInitListSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView.loadListFailure(e.msg)
            }
        })

    fun loadMoreList(page: Int) =
        loadData(page, object : CommonSubscriber<List<RadioListBean>>() {
            override fun onSuccess(t: List<RadioListBean>) {
                // An empty later page is reported through emptyList instead of appending nothing.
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

    private fun loadData(page: Int, subscribe: CommonSubscriber<List<RadioListBean>>) {
        // limit is always Constants.PAGE_SIZE, and only page varies between calls.
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        addCompositeDisposable(
            Http.httpMainService
                .getRadioList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(subscribe)
        )
    }
}
