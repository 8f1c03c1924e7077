/*
 * Reports a plan click to the server: log packs month, week type and product id into a map and
 * sends it through logPurchasedVip. Both result handlers are empty, so the outcome never reaches
 * the view.
 */
package com.jz.jzkjapp.ui.main.home.listenvip.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import java.util.HashMap

class LVHeadWithPlanPresenter(private val mView:LVHeadWithPlanView) : BasePresenter(){


    /**
     * The parameter order is month, product id, week type, which differs from the map's insertion
     * order, so callers must pass the product id second.
     */
    fun log(month:Int,product_id:Int,week_type:Int){
        val hashMap = HashMap<String, Any>().apply {
            this["month"] = month
            this["week_type"] = week_type
            this["product_id"] = product_id
        }

        addCompositeDisposable(
                Http.getHttpMainService().logPurchasedVip(hashMap)
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                            override fun onSuccess(t: BaseCommonBean) {
                            }

                            override fun onError(e: ApiException) {
                            }
                        })
        )
    }
}
