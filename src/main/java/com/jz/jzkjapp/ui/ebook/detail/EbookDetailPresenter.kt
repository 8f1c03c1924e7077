/*
 * Fetches one ebook's detail from the main HTTP service and hands the parsed bean to the view's
 * initSuccess, or the ApiException message to initFailure. The subscription is registered through
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.ebook.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EbookDetailBean

class EbookDetailPresenter(private val mView: EbookDetailView) : BasePresenter() {
    fun getDetail(id:String,act_id:String="",act_type:String="") {
        val map = HashMap<String, Any?>()
        map["product_id"] = id
        // The activity pair is sent only when both act_id and act_type are non-empty; with the
        // default empty strings the request carries product_id alone.
        if (act_id.isNotEmpty() && act_type.isNotEmpty()){
            map["act_id"] = act_id
            map["act_type"] = act_type
        }
        addCompositeDisposable(
            Http.getHttpMainService().getEbookDetail(map).compose(RxAsyncTransformer()).subscribeWith(object :CommonSubscriber<EbookDetailBean>(){
                override fun onSuccess(t: EbookDetailBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }

            })
        )
    }

}
