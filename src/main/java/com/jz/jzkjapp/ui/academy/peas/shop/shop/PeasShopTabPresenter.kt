/*
 * Builds request maps for the academy service and passes each result back to PeasShopTabView.
 * Every subscription is registered through addCompositeDisposable. The list request and the remind
 * request report errors through the same failure callback, so the view cannot tell which one
 * failed.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.shop

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PeasShopListBean

class PeasShopTabPresenter(private val mView: PeasShopTabView) : BasePresenter() {
    fun getPeasShopList(page: Int, tab: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        // Fixed page size of 10. The fragment treats a reply with fewer items as the last page.
        map["limit"] = 10
        // The fragment's adapter type constant is sent as is to pick the tab's goods.
        map["tab"] = tab
        addCompositeDisposable(
            Http.httpAcademyService.getPeasShoppinglist(map)
                .compose(RxAsyncTransformer<PeasShopListBean>())
                .subscribeWith(object : CommonSubscriber<PeasShopListBean>() {
                    override fun onSuccess(t: PeasShopListBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Only the error message reaches the view, which then ends refresh or
                        // load-more and undoes a load-more page step.
                        mView.failure(e.msg)
                    }

                })

        )
    }

    /**
     * Sends goods_id to the remind endpoint, and on success asks the view to show its "提醒成功"
     * toast.
     */
    fun goodsRemind(goods_id: Int) {
        val map = HashMap<String, Any>()
        map["goods_id"] = goods_id
        addCompositeDisposable(
            Http.httpAcademyService.goodsRemind(map)
                .compose(RxAsyncTransformer<BaseCommonBean>())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.remindSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })

        )
    }
}
