/*
 * Loads the exchange list for WalletExchangeActivity. getList sends the request with an empty
 * parameter map and runs it through RxAsyncTransformer. The parsed list goes to initSuccess, and
 * an ApiException's message goes to initFailure. Each subscription is registered with
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.exchange

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.WalletExchangeListBean

class WalletExchangePresenter(private val mView:WalletExchangeView): BasePresenter() {

    fun getList(){
        addCompositeDisposable(
                Http.httpUserService.getWalletExchangeList(hashMapOf())
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<List<WalletExchangeListBean>>() {
                            override fun onSuccess(t: List<WalletExchangeListBean>) {
                                mView.initSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                mView.initFailure(e.msg)
                            }
                        })
        )

    }
}
