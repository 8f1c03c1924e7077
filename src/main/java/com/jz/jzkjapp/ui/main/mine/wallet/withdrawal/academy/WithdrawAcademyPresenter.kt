/*
 * Sends a withdrawal request carrying the amount and type 0 through the user HTTP service.
 * RxAsyncTransformer runs it asynchronously. The subscription goes to the base presenter's
 * composite, and the result goes back to the view as a success callback or an error toast.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.academy

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean

class WithdrawAcademyPresenter(private val view: WithdrawAcademyView) : BasePresenter() {

    fun submit(price: String) {
        // The amount is sent as an unparsed string. The fragment's watcher is the only range check
        // in this code.
        val params = hashMapOf<String, Any?>(
            "price" to price,
            "type" to 0
        )
        addCompositeDisposable(Http.httpUserService.submitWithdrawal(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    view.submitSuccess()
                }

                override fun onError(e: ApiException) {
                    // Only a toast appears on failure; the fragment's input and button state are
                    // left unchanged.
                    view.showToast(e.msg)
                }
            }))
    }
}
