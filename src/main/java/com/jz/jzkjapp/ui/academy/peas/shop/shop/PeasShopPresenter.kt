/*
 * Loads one page of shop goods and registers a remind request for one good, sending each result
 * back to the PeasShopView passed in. Both methods build a parameter map, pass the service
 * observable through RxAsyncTransformer and give the subscriber to addCompositeDisposable. Success
 * goes to a method-specific view callback, and any ApiException message goes to the shared failure
 * callback.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.shop

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PeasShopListBean

class PeasShopPresenter(private val mView: PeasShopView) : BasePresenter() {
    //获取商品列表
    fun getPeasShopList(page: Int) {
        val params = hashMapOf<String, Any>()
        params["page"] = page
        // Page size is fixed here, so callers only choose the page number.
        params["limit"] = 10
        addCompositeDisposable(
            Http.httpAcademyService.getPeasShoppinglist(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PeasShopListBean>() {
                    override fun onSuccess(t: PeasShopListBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }
    //商品提醒
    fun goodsRemind(goods_id: Int) {
        val params = hashMapOf<String, Any>()
        params["goods_id"] = goods_id
        addCompositeDisposable(
            Http.httpAcademyService.goodsRemind(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // The response body is not read; the view is only told that the call
                        // succeeded.
                        mView.remindSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

}
