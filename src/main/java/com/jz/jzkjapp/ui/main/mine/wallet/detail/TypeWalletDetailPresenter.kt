/*
 * Loads one page of wallet detail entries for a single fund type. Each call sends "page" and
 * "fund_type" in a parameter map, runs through RxAsyncTransformer, and registers its subscription
 * with the presenter's composite. It then calls either onWalletListSuccess with the parsed list or
 * onWalletListFail with the error message.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.WalletDetailListBean

class TypeWalletDetailPresenter(private val view: TypeWalletDetailView) : BasePresenter() {


    /**
     *@Description: 获取列表
     */
    fun getList(page: Int,fund_type: Int) {
        addCompositeDisposable(Http.httpUserService.getWalletDetailList(hashMapOf("page" to page, "fund_type" to fund_type))
            .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<List<WalletDetailListBean>>() {
                override fun onSuccess(t: List<WalletDetailListBean>) {
                    view.onWalletListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    view.onWalletListFail(e.msg)
                }
            }))
    }



}
