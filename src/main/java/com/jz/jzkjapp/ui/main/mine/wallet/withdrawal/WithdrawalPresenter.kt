/*
 * Fetches the user's wallet with an empty parameter map and runs the call through
 * RxAsyncTransformer. It then sends either the bean or the error message back to the view.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.MineWalletBean
import java.util.HashMap

class WithdrawalPresenter(private val mView: WithdrawalView) : BasePresenter() {

    fun getWalletInfo() {
        // The subscriber returned by subscribeWith is handed to addCompositeDisposable, so the
        // presenter keeps hold of it.
        addCompositeDisposable(Http.httpUserService.getMineWallet(HashMap<String, String>())
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<MineWalletBean>() {
                override fun onSuccess(t: MineWalletBean) {
                    mView.getInfoSuccess(t)
                }

                // On failure only a toast appears, and getInfoSuccess is not called, so the tabs
                // keep the data they already show.
                override fun onError(e: ApiException) {
                    mView.showToast(e.msg)
                }
            }))

    }

}
