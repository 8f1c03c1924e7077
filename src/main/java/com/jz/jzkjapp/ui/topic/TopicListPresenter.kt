/*
 * Fetches pages of the topic list from the main HTTP service and reports them to TopicListView.
 * loadList handles the first page or a refresh and always reports through loadInitListSuccess.
 * loadMoreList handles later pages and turns an empty result into emptyList. Both build the same
 * map, with Constants.PAGE_SIZE as the limit.
 */
package com.jz.jzkjapp.ui.topic

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.TopicListBean

class TopicListPresenter(private val mView: TopicListView) : BasePresenter() {

    /**
     * The caller passes the page number, and TopicListActivity always passes 1 here.
     */
    fun loadList(page: Int) {
        val hashMap = HashMap<String, Any>().apply {
            put("limit", Constants.PAGE_SIZE)
            put("page", page)
        }
        addCompositeDisposable(
            Http.getHttpMainService().getTopicList(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<TopicListBean>>() {
                    override fun onSuccess(t: List<TopicListBean>) {
                        mView.loadInitListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    fun loadMoreList(page: Int) {
        val hashMap = HashMap<String, Any>().apply {
            put("limit", Constants.PAGE_SIZE)
            put("page", page)
        }
        addCompositeDisposable(
            Http.getHttpMainService().getTopicList(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<TopicListBean>>() {
                    override fun onSuccess(t: List<TopicListBean>) {
                        // An empty page stops paging: emptyList lets the view turn off load-more
                        // instead of appending nothing.
                        if (t.isEmpty()) {
                            mView.emptyList()
                        } else {
                            mView.loadListMore(t)
                        }
                    }

                    // Errors carry only e.msg, and the view then finishes both the refresh and
                    // load-more animations for either call.
                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

}
