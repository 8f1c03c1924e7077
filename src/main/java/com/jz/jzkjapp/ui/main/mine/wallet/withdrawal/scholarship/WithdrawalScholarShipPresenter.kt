/*
 * Loads the scholarship wallet data and passes it to the view. A WalletBonusBean goes to
 * initSuccess, and an ApiException's message goes to initFailure.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.scholarship

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.WalletBonusBean

import java.util.HashMap

class WithdrawalScholarShipPresenter(private val mView: WithdrawalScholarShipView):BasePresenter() {
    fun getData(){
        // The request carries no parameters, so the map is sent empty. Each call starts a fresh
        // request, which refreshData relies on.
        val map:HashMap<String,String> = HashMap()
        addCompositeDisposable(Http.getHttpUserService().getWalletBonus(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<WalletBonusBean>(){
                override fun onSuccess(t: WalletBonusBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }

            }))
    }
}
