/*
 * Loads the share page data with a single request through the academy HTTP service, passing an
 * empty parameter map. It hands the result to the view: the bean on success, the error message on
 * failure.
 */
package com.jz.jzkjapp.ui.academy.activity.share

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyActivityShareBean

class AcademyActivitySharePresenter(private val mView: AcademyActivityShareView) : BasePresenter() {
    /**
     * 获取页面数据
     */
    fun getActivityShareDetail() {
        // The returned subscription is handed to BasePresenter through addCompositeDisposable
        // instead of being discarded.
        addCompositeDisposable(
            Http.httpAcademyService.getActivityShareDetail(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyActivityShareBean>() {
                    override fun onSuccess(t: AcademyActivityShareBean) {
                        mView.getDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }
}
