/*
 * Builds the parameters for one search request and forwards its outcome to the view. The "id" key
 * is sent only when hotid is non-empty. The request runs through RxAsyncTransformer, and its
 * disposable is registered with the base presenter. The result reaches the view through
 * submitSuccess, or through submitFailure with the error's message.
 */
package com.jz.jzkjapp.ui.main.search.result

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.SearchResultListBean

@Deprecated("不使用跳转结果")
class SearchResultPresenter(private val mView: SearchResultView) : BasePresenter() {

    fun search(name: String, source: String, hotid: String) {
        val map = hashMapOf<String, Any>()
        map["name"] = name
        map["source"] = source
        if (hotid.isNotEmpty())
            map["id"] = hotid
        addCompositeDisposable(
                Http.getHttpMainService().getSearchResultList(map)
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<SearchResultListBean>() {
                            override fun onSuccess(t: SearchResultListBean) {
                                mView.submitSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                mView.submitFailure(e.msg)
                            }
                        }))
    }
}
