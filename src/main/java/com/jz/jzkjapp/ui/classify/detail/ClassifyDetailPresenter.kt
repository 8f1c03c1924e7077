/*
 * Fetches one category's contents for the detail screen. It sends the given type and search_id in
 * a parameter map to getClassifyDetail and applies RxAsyncTransformer. Success goes to
 * initSuccess, and the error's message goes to initFailure. The returned subscriber is then handed
 * to addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.classify.detail

import android.annotation.SuppressLint
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseBean
import com.jz.jzkjapp.model.ClassifyDetailBean

class ClassifyDetailPresenter(private val mView: ClassifyDetailView) : BasePresenter() {
    //获取分类数据
    @SuppressLint("CheckResult")
    fun getDetail(type: Int, search_id: String) {
        Http.httpMainService.getClassifyDetail(hashMapOf<String, Any?>().apply {
            this["type"] = type
            this["search_id"] = search_id
        }).compose(RxAsyncTransformer<ClassifyDetailBean>()).subscribeWith(
                object : CommonSubscriber<ClassifyDetailBean>() {
                    override fun onSuccess(t: ClassifyDetailBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }
        ).apply {
            // subscribeWith returns the subscriber object itself, which is what gets registered
            // here.
            addCompositeDisposable(this)
        }
    }
}
