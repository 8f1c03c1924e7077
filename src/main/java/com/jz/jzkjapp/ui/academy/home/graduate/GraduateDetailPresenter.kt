/*
 * Sends this screen's academy HTTP requests, each run through RxAsyncTransformer and registered
 * with addCompositeDisposable. initInfo passes the loaded bean to the view's initSuccess, or
 * passes the error message to initFailure.
 */
package com.jz.jzkjapp.ui.academy.home.graduate

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.GraduateDetailBean

class GraduateDetailPresenter(private val mView: GraduateDetailView) : BasePresenter() {

    fun initInfo() {
        // The map stays empty, so the request carries no parameters.
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpAcademyService.graduatePageDetail(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<GraduateDetailBean>() {
                override fun onSuccess(t: GraduateDetailBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    // The message may be null; initFailure accepts a nullable String.
                    mView.initFailure(e.msg)
                }

            })
        )
    }

    /**
     * 获取毕业证书
     */
    fun getDiploma() {
        val map = HashMap<String,Any>()
        addCompositeDisposable(Http.httpAcademyService.getGraduateCert(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object: CommonSubscriber<Any>(){
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(t: Any) {

                }

            })
        )
    }
}
