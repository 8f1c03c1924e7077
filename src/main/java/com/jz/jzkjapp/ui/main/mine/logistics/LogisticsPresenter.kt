/*
 * Sends the logistics requests through the user HTTP service and passes each outcome to the
 * matching LogisticsView callback. Every request is wrapped with RxAsyncTransformer and registered
 * through addCompositeDisposable from BasePresenter. Results reach the view only through the
 * onSuccess or onError of a CommonSubscriber.
 */
package com.jz.jzkjapp.ui.main.mine.logistics

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.LogisticsListBean

class LogisticsPresenter(private val view : LogisticsView) : BasePresenter(){

     /**获取物流列表*/
     fun getLogisticsList(page: Int){
         // The page number is the only parameter sent, and the returned list goes to the view
         // unchanged.
         addCompositeDisposable(Http.getHttpUserService().getLogisticsList(hashMapOf("page" to page))
             .compose(RxAsyncTransformer())
             .subscribeWith(object : CommonSubscriber<List<LogisticsListBean>>(){
                 override fun onSuccess(t: List<LogisticsListBean>) =
                     view.onLogisticsSuccess(t)

                 override fun onError(e: ApiException){
                     view.onLogisticsFail(e.msg)
                 }
             })
         )
     }

     /**获取默认收货信息*/
     fun getDefaultAddress(){
         addCompositeDisposable(Http.getHttpUserService().getAddressList(hashMapOf())
             .compose(RxAsyncTransformer())
             .subscribeWith(object : CommonSubscriber<List<LogisticsAddress>>(){
                 override fun onSuccess(t: List<LogisticsAddress>) {
                     // Only the first returned address counts as the default; an empty list is
                     // reported as a failure with an empty message.
                     t.firstOrNull()?.apply {
                         view.onAddressSuccess(this)
                     }?:view.onAddressFail("")
                 }

                 override fun onError(e: ApiException) =
                     view.onAddressFail(e.msg)
             })
         )
     }

    /**提交领取附属信息*/
    fun submitLogisticsAddress(id: String,addressId: String){
        // Sends the item id together with the chosen address id; the view learns only whether this
        // succeeded, with no message either way.
        addCompositeDisposable(Http.getHttpUserService().addAddress(hashMapOf("id" to id,"address_id" to addressId))
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onError(e: ApiException) =
                    view.onChooseAddressFail()

                override fun onSuccess(t: BaseCommonBean) =
                    view.onChooseAddressSuccess()
            })
        )
    }
}
