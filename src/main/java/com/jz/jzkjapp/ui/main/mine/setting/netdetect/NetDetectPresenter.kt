/*
 * Fetches network detection info and submits detection content through the main HTTP service, then
 * reports each outcome to NetDetectView. Both requests are built from a map and run through
 * RxAsyncTransformer. Each subscription is passed to addCompositeDisposable. On success the
 * response goes to the view unchanged. On ApiException only its msg reaches the view.
 */
package com.jz.jzkjapp.ui.main.mine.setting.netdetect

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.NetDetectInfoBean

class NetDetectPresenter(private val mView: NetDetectView) : BasePresenter() {
    fun getInfo() {
        // The map stays empty, so this request carries no parameters.
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpMainService.getNetWorkDetectInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<NetDetectInfoBean>>() {
                override fun onSuccess(t: List<NetDetectInfoBean>) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            }))
    }

    fun submit(content: String) {
        val map = HashMap<String, Any>()
        // The only field sent is the caller's text under the key "content".
        map["content"] = content
        addCompositeDisposable(Http.httpMainService.submitNetWorkDetectInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    // The submit response stays untyped and is forwarded as Any.
                    mView.submitSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.submitFailure(e.msg)
                }
            }))
    }
}
