/*
 * Loads the two pieces of data the academy mine page needs, each as its own request sent with an
 * empty parameter map. Every subscription is registered with addCompositeDisposable so the base
 * presenter holds it. Results go to initSuccess or getPeasSuccess, and ApiException messages go to
 * initFailure or failure. This keeps profile and bean errors on separate view callbacks.
 */
package com.jz.jzkjapp.ui.academy.mine

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyMineDataBean
import com.jz.jzkjapp.model.PeasBean

class AcademyMinePresenter(private val mView: AcademyMineView) :BasePresenter(){
    fun getData() {
        addCompositeDisposable(Http.httpAcademyService.getAcademyMineData(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object :CommonSubscriber<AcademyMineDataBean>(){
                    override fun onSuccess(t: AcademyMineDataBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                }))
    }

    /**
     * Independent of getData, so a failure here leaves the profile callbacks untouched.
     */
    fun getPeas() {
        addCompositeDisposable(Http.httpAcademyService.getUserBeans(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PeasBean>(){
                    override fun onSuccess(t: PeasBean) {
                        mView.getPeasSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                }))

    }
}
