/*
 * Fetches data for the all-products screen and records its analytics clicks. Each request builds a
 * parameter map, runs a home-service call through RxAsyncTransformer and registers the
 * subscription with addCompositeDisposable. CommonSubscriber then calls a success method on
 * ProductAllView, or failure with the error message. Module and product lists are separate
 * requests, so the view decides the order and calls getList again for each page.
 */
package com.jz.jzkjapp.ui.product.all

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.ProductAllListBean
import com.jz.jzkjapp.model.ProductModuleBean
import org.json.JSONObject

class ProductAllPresenter(private val mView: ProductAllView) : BasePresenter() {
    /**
     * Sends an empty parameter map; the result goes to getModuleSuccess.
     */
    fun getModuleList() {
        val hashMap = HashMap<String, Any>()
        addCompositeDisposable(
            Http.getHttpHomeService().getProductModuleList(hashMap)
                .compose(RxAsyncTransformer<ProductModuleBean>())
                .subscribeWith(object : CommonSubscriber<ProductModuleBean>() {
                    override fun onSuccess(t: ProductModuleBean) {
                        mView.getModuleSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }


    /**
     * Requests one page of products; limit is always Constants.PAGE_SIZE, so page 2 asks for the
     * second block of that size. The three string filters are sent exactly as given.
     */
    fun getList(page:Int, product_mode:String, module_id:String,type:String) {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["limit"] = Constants.PAGE_SIZE
        hashMap["product_mode"] = product_mode
        hashMap["module_id"] = module_id
        hashMap["type"] = type
        addCompositeDisposable(
            Http.getHttpHomeService().getProductAllList(hashMap)
                .compose(RxAsyncTransformer<ProductAllListBean>())
                .subscribeWith(object : CommonSubscriber<ProductAllListBean>() {
                    override fun onSuccess(t: ProductAllListBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * Tracks JZ_CategoryPageView with whichever fields are given; org.json removes a key that is
     * put with null, so an omitted argument leaves that property out instead of sending null.
     */
    fun statisticClick(
       module_name:String?=null,button_name:String?=null,product_type:String?=null,product_id:String?=null,product_name:String?=null){
        SensorsAnalyticsEvent.track(
            "JZ_CategoryPageView", JSONObject().apply {
                put("module_name",module_name)
                put("button_name",button_name)
                put("product_type",product_type)
                put("product_id",product_id)
                put("product_name",product_name)
            }
        )
    }
}
