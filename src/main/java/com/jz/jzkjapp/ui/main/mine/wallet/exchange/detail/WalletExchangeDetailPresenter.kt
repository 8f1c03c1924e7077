/*
 * Sends the detail screen's three requests, each keyed by "package_id": getDetail fetches the
 * package, submitExchange performs the exchange, and submitAddress attaches an address. Each
 * request runs through RxAsyncTransformer and is registered with addCompositeDisposable. Success
 * goes to initSuccess, exchangeSuccess or submitSuccess, and every ApiException goes to
 * initFailure with its message. The BaseCommonBean replies to the two submissions are never read,
 * so reaching onSuccess alone counts as success.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.exchange.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.WalletExchangeDetailBean

class WalletExchangeDetailPresenter(private val mView: WalletExchangeDetailView): BasePresenter() {



    /**
     * The id is sent unchanged, even when it is empty.
     */
    fun getDetail(id:String){
        addCompositeDisposable(
                Http.httpUserService.getWalletExchangeDetail(hashMapOf("package_id" to id))
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<WalletExchangeDetailBean>() {
                            override fun onSuccess(t: WalletExchangeDetailBean) {
                                mView.initSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                mView.initFailure(e.msg)
                            }
                        })
        )
    }

    /**
     * This is called only after the user confirms the dialog in the activity.
     */
    fun submitExchange(id: String) {
        addCompositeDisposable(
                Http.httpUserService.submitExchange(hashMapOf("package_id" to id))
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                            override fun onSuccess(t: BaseCommonBean) {
                                mView.exchangeSuccess()
                            }

                            override fun onError(e: ApiException) {
                                mView.initFailure(e.msg)
                            }
                        })
        )
    }

    /**
     * addid is the address id returned by ManageAddressActivity. It goes into the same map as the
     * package id, under "address_id".
     */
    fun submitAddress(id: String, addid: String) {
        val map = hashMapOf<String, String>()
        map["package_id"] = id
        map["address_id"] = addid
        addCompositeDisposable(
                Http.httpUserService.submitAddress(map)
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                            override fun onSuccess(t: BaseCommonBean) {
                                mView.submitSuccess()
                            }

                            override fun onError(e: ApiException) {
                                // All three requests share this failure callback, so the view
                                // cannot tell which one failed.
                                mView.initFailure(e.msg)
                            }
                        })
        )
    }
}
