/*
 * Runs the two network requests behind the search screen and hands their outcomes to a SearchView.
 * Each method builds a parameter map and passes the request through RxAsyncTransformer. It
 * registers the resulting subscription with addCompositeDisposable. A CommonSubscriber then
 * forwards either the parsed data or the ApiException message. Hot-word results go to the view's
 * init callbacks and search results go to its submit callbacks.
 */
package com.jz.jzkjapp.ui.main.home.search

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.SearchHotListBean
import com.jz.jzkjapp.model.SearchResultListBean

class SearchPresenter(private val mView: SearchView) :
    BasePresenter() {

    /**
     * 查询热搜词
     */
    fun loadHotList() {
        // The hot-word request takes no parameters, so an empty map is sent.
        val hashMap = hashMapOf<String, Any>()
        addCompositeDisposable(
            Http.getHttpMainService().getHotSearchList(hashMap).compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<List<SearchHotListBean>>() {
                    override fun onSuccess(t: List<SearchHotListBean>) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }

    /**
     * 搜索
     */
    fun search(name: String, source: String, hotid: String) {
        // Values are typed Any? so the map matches what getSearchResultList accepts. All entries
        // actually put are non-null strings.
        val hashMap = hashMapOf<String, Any?>()
        hashMap["name"] = name
        hashMap["source"] = source
        // An empty hotid leaves out the "id" entry completely, so a plain keyword search sends no
        // id rather than an empty one.
        if (hotid.isNotEmpty()) {
            hashMap["id"] = hotid
        }
        // The subscription is handed to the base presenter's composite so it is tracked with the
        // presenter's other requests.
        addCompositeDisposable(
            Http.getHttpMainService().getSearchResultList(hashMap).compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<SearchResultListBean>() {
                    override fun onSuccess(t: SearchResultListBean) {
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }

                })
        )
    }
}
