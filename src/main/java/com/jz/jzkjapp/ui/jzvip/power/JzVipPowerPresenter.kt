/*
 * Requests the unbought-VIP data asynchronously with no parameters and hands the result to the
 * view. A success goes to onVipUnBuyInfoSuccess and an API error's message goes to onShowToast.
 * The subscription is registered with the base presenter's disposables.
 */
package com.jz.jzkjapp.ui.jzvip.power

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VipUnbuyBean

class JzVipPowerPresenter(private val mView: JzVipPowerView) : BasePresenter() {
    fun getVipUnbuyInfo() {
        addCompositeDisposable(Http.getHttpMainService()
            .vipUnBuy(HashMap())
            .compose(RxAsyncTransformer())
            .subscribeWith(object: CommonSubscriber<VipUnbuyBean>() {
                override fun onSuccess(t: VipUnbuyBean) {
                    mView.onVipUnBuyInfoSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.onShowToast(e.msg)
                }
            }))
    }
}
