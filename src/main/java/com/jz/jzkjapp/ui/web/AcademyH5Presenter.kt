/*
 * Loads the current academy with an empty parameter map through RxAsyncTransformer. It sends the
 * bean to the view's initSuccess, or the error message to initFailure. The subscription is
 * registered with the base presenter's disposables.
 */
package com.jz.jzkjapp.ui.web

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyInfoBean

class AcademyH5Presenter(private val mView: AcademyH5View) : BasePresenter() {

    fun getData() {
        addCompositeDisposable(Http.getHttpAcademyService().getCurAcademy(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyInfoBean>() {

                    override fun onSuccess(t: AcademyInfoBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }))
    }
}
