/*
 * Fetches the points summary with an empty parameter map and runs it through RxAsyncTransformer. A
 * successful bean goes to initSuccess, and an ApiException's message goes to initFailure. The
 * subscription is registered with addCompositeDisposable so that BasePresenter holds it.
 */
package com.jz.jzkjapp.ui.listenvip.points

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VipPointsInfoBean

class VipPointsPresenter(private val mView: VipPointsView): BasePresenter() {

    fun getVipPointsInfo(){
        val map = HashMap<String, Any>()
        addCompositeDisposable(
            Http.httpMainService.getVipPointsInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VipPointsInfoBean>(){
                    override fun onSuccess(t: VipPointsInfoBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }
}
