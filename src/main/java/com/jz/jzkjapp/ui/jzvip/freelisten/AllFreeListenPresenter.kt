/*
 * Fetches the free-listen categories and each category's product list over HTTP and passes the
 * results to AllFreeListenView. Every request is composed with RxAsyncTransformer and registered
 * through addCompositeDisposable. Any ApiException becomes a toast. productRequestSeq tags each
 * product request so that a response overtaken by a later request is ignored.
 */
package com.jz.jzkjapp.ui.jzvip.freelisten

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ReadFreeModuleBean
import com.jz.jzkjapp.model.ReadFreeProductBean
import java.util.HashMap

class AllFreeListenPresenter(private val mView: AllFreeListenView) : BasePresenter() {
    /**
     * Counts product requests. Only the success of the request holding the current value reaches
     * the view.
     */
    private var productRequestSeq = 0

    fun readFreeModule() {
        val map = HashMap<String, Any>()
        map["type"] = 10
        addCompositeDisposable(Http.getHttpMainService().readFreeModule(map).compose(
            RxAsyncTransformer()
        ).subscribeWith(object : CommonSubscriber<ReadFreeModuleBean>() {
            override fun onSuccess(t: ReadFreeModuleBean) {
                mView.onLeftModuleSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView.onShowToast(e.msg)
            }
        }))
    }

    /**
     * Called on every category click. Each call adds a separate subscription, and only the success
     * of the latest call refreshes the content list.
     */
    fun bookReadFree(categoryId: String) {
        // Each call captures its own number. For example, tapping A then B gives 1 and 2. If A's
        // response arrives last, 1 != 2 and it is dropped.
        val requestSeq = ++productRequestSeq
        val map = HashMap<String, Any>()
        map["category_id"] = categoryId
        addCompositeDisposable(Http.getHttpMainService().bookReadFree(map).compose(
            RxAsyncTransformer()
        ).subscribeWith(object : CommonSubscriber<ReadFreeProductBean>() {
            override fun onSuccess(t: ReadFreeProductBean) {
                if (requestSeq != productRequestSeq) return
                mView.onProductListSuccess(t)
            }

            // Errors are not checked against the sequence, so a failing earlier request still
            // shows a toast.
            override fun onError(e: ApiException) {
                mView.onShowToast(e.msg)
            }
        }))
    }

}
