/*
 * Sends the withdrawal-list and cancel requests through the user HTTP service and passes each
 * result to the view. Both requests use RxAsyncTransformer, and each subscription is registered
 * through addCompositeDisposable. Both requests report errors through the same view.failure
 * callback, so that callback alone does not say which request failed.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.WithdrawalListBean

class TypeWithdrawalDetailPresenter(private val view: TypeWithdrawalDetailView) : BasePresenter() {

    /**
     * Sends page and type as map entries. The returned list goes unchanged to getListSuccess.
     */
    fun getList(page: Int, type: Int) {
        addCompositeDisposable(
                Http.httpUserService.getWithdrawalList(
                        hashMapOf(
                                "page" to page,
                                "type" to type
                        )
                ).compose(RxAsyncTransformer())
                        .subscribeWith(object :
                                CommonSubscriber<List<WithdrawalListBean>>() {
                            override fun onSuccess(t: List<WithdrawalListBean>) {
                                view.getListSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                view.failure(e.msg)
                            }
                        })
        )
    }

    /**
     * Sends only the record id. Success passes no data on, only the cancelSuccess signal.
     */
    fun cancelWithdrawal(id: Int) {
        addCompositeDisposable(
                Http.httpUserService.cancelWithdrawal(
                        hashMapOf(
                                "id" to id
                        )
                ).compose(RxAsyncTransformer())
                        .subscribeWith(object :
                                CommonSubscriber<BaseCommonBean>() {
                            override fun onSuccess(t: BaseCommonBean) {
                                view.cancelSuccess()
                            }

                            override fun onError(e: ApiException) {
                                view.failure(e.msg)
                            }
                        })
        )
    }

}
