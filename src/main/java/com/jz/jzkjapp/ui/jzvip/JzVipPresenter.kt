/*
 * Runs the network calls behind the VIP page and passes each outcome to a JzVipView. Every method
 * builds a parameter map, sends the request through RxAsyncTransformer and subscribes with a
 * CommonSubscriber. It registers the subscription through addCompositeDisposable. getVipInfo and
 * vipPartner each map success and failure to their own view callbacks, while setOnlineRemind
 * reports only success. The calls share no state, so they can be made in any order.
 */
package com.jz.jzkjapp.ui.jzvip

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.JzVipPartnerBean

class JzVipPresenter(private val view: JzVipView): BasePresenter() {

    /**
     * Sends no parameters. A failure is shown through onShowToast rather than through a dedicated
     * failure callback.
     */
    fun getVipInfo() {
        val param = hashMapOf<String, Any?>()
        addCompositeDisposable(
            Http.httpMainService.vipFront(param)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<JzVipBean>() {
                    override fun onSuccess(t: JzVipBean) {
                        view.onVipInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        view.onShowToast(e.msg)
                    }
                })
        )
    }

    /**
     * Uses httpNewContentService and reports errors to vipPartnerFailed, so the view can handle a
     * partner failure apart from the toast path.
     */
    fun vipPartner() {
        val param = hashMapOf<String, Any>()
        addCompositeDisposable(
            Http.httpNewContentService.vipPartner(param)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<JzVipPartnerBean>() {
                    override fun onSuccess(t: JzVipPartnerBean) {
                        view.vipPartnerSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        view.vipPartnerFailed(e.msg)
                    }
                })
        )
    }

    /**
     * position is not sent. It is handed back with productId and productType in openNotifySuccess,
     * so the view knows which item the reminder was set for.
     */
    fun setOnlineRemind(position: Int, productId: String, productType: String) {
        val param = hashMapOf<String, Any?>()
        param["remind_type"] = 1
        param["product_id"] = productId
        param["product_type"] = productType
        addCompositeDisposable(
            Http.httpMainService.setOnlineRemind(param)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        view.openNotifySuccess(position, productId, productType)
                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }
}
