/*
 * Sends a red-packet withdrawal request and routes the result to the view: a success calls
 * submitSuccess, and a failure shows the error message as a toast.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.redpackage

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean

class WithdrawRedPackagePresenter(private val view:WithdrawRedPackageView):BasePresenter(){

    fun submit(price:String){
        // Posts the amount as price with type 1, and passes the subscription to
        // addCompositeDisposable so the presenter keeps hold of it.
        addCompositeDisposable(
            Http.getHttpUserService().submitWithdrawal(hashMapOf("price" to price,"type" to 1))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                    override fun onSuccess(t: BaseCommonBean) {
                        view.submitSuccess()
                    }

                    override fun onError(e: ApiException) {
                        view.showToast(e.msg)
                    }
                }))
    }

}
