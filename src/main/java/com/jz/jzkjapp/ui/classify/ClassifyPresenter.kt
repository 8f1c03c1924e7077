/*
 * Requests the whole category list from the main HTTP service and passes the outcome back to the
 * view. RxAsyncTransformer is applied to the request before subscribing. onSuccess forwards the
 * bean to initSuccess, and onError forwards the exception's message to initFailure.
 */
package com.jz.jzkjapp.ui.classify

import android.annotation.SuppressLint
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseBean
import com.jz.jzkjapp.model.ClassifyListBean

class ClassifyPresenter(private val mView: ClassifyView) : BasePresenter() {

    @SuppressLint("CheckResult")
    fun loadData() {
        Http.httpMainService.getAllClassify(hashMapOf<String, Any?>().apply {
            // The request type is always 2 here, unlike the detail request, which takes its type
            // from the caller.
            put("type", 2)
        }).compose(RxAsyncTransformer<ClassifyListBean>()).subscribeWith(
                object : CommonSubscriber<ClassifyListBean>() {
                    override fun onSuccess(t: ClassifyListBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }
        ).apply {
            // subscribeWith returns the subscriber object itself, so apply hands that subscriber
            // to the presenter's composite.
            addCompositeDisposable(this)
        }
    }

}
