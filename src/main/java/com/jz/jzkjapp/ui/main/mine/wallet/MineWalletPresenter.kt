/*
 * Fetches the wallet summary for MineWalletActivity. The request is sent with an empty parameter
 * map and runs through RxAsyncTransformer. Its subscription is registered with the presenter's
 * composite, and the result is passed to either getInfoSuccess or failure on the view.
 */
package com.jz.jzkjapp.ui.main.mine.wallet

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.MineWalletBean

class MineWalletPresenter(private val mView: MineWalletView) : BasePresenter(){
    fun getWalletInfo() {
        addCompositeDisposable(
            Http.httpUserService.getMineWallet(hashMapOf()).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<MineWalletBean>(){
                override fun onSuccess(t: MineWalletBean) {
                    mView.getInfoSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }
}
