/*
 * Loads the task banner for a product and routes the result to the view. Both methods send the
 * same request, built from a map of product_id and product_type. They differ only in the success
 * callback, so the view can tell the first load apart from a refresh. Errors from either request
 * reach failure with the exception's message. Each subscription is registered with the base
 * presenter through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.books.partner.task

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PartnerPlanTaskBannerBean

class PartnerPlanTaskPresenter(private val mView:PartnerPlanTaskView):BasePresenter(){
    fun getPartnerPlanTaskBanner(product_id:String,product_type:String){
        val map = HashMap<String,String>().apply {
            put("product_id",product_id)
            put("product_type",product_type)
        }
        // The subscription is handed to addCompositeDisposable rather than kept in a field.
        addCompositeDisposable(Http.httpMainService.getPartnerPlanTaskBannerList(map).compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<PartnerPlanTaskBannerBean>(){
                override fun onSuccess(t: PartnerPlanTaskBannerBean) {
                    mView.getBannerSuccess(t)
                }
                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }

    /**
     * Same request as getPartnerPlanTaskBanner, but success calls refreshSuccess so the activity
     * can reselect the tapped task.
     */
    fun refreshBanner(product_id:String,product_type:String){
        val map = HashMap<String,String>().apply {
            put("product_id",product_id)
            put("product_type",product_type)
        }
        addCompositeDisposable(Http.httpMainService.getPartnerPlanTaskBannerList(map).compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<PartnerPlanTaskBannerBean>(){
                override fun onSuccess(t: PartnerPlanTaskBannerBean) {
                    mView.refreshSuccess(t)
                }
                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }
}
