/*
 * Loads the detail for one id by sending the map {"id": id} to getBigBrother through
 * RxAsyncTransformer. The subscription is registered with addCompositeDisposable so the base
 * presenter can manage it. On success the bean goes to onBigBrotherInfoSuccess. An ApiException
 * shows its msg as a toast.
 */
package com.jz.jzkjapp.ui.jzvip.bigbrother

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BigBrotherBean

class BigBrotherPresenter(private val mView: BigBrotherView) : BasePresenter() {

    /**
     * 大咖详情
     */
    fun getKolDetail(id: String) {
        val map = hashMapOf<String, String>(
            "id" to id
        )
        addCompositeDisposable(Http.httpMainService.getBigBrother(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BigBrotherBean>() {
                override fun onSuccess(t: BigBrotherBean) {
                    mView.onBigBrotherInfoSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.onShowToast(e.msg)
                }
            }))
    }
}
