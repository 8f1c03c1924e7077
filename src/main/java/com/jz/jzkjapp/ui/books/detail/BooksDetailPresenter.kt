/*
 * Builds request parameter maps for a book detail screen, sends them through Http.httpMainService
 * and reports each result to the BooksDetailView given in the constructor. Each subscription is
 * handed to addCompositeDisposable. Success goes to the view's matching callback, and an
 * ApiException's msg goes to failure.
 */
package com.jz.jzkjapp.ui.books.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BooksDetailBean

class BooksDetailPresenter(private val mView: BooksDetailView): BasePresenter() {

  fun getDetail(product_id: String,product_type: String,fromVip:Boolean=false,from:Int=-1,act_id:String="",act_type:String="") {
    val map = hashMapOf<String, Any>().apply {
      this["product_id"]=product_id
      this["product_type"]=product_type
      // With fromVip true, two fixed flags are added: from_vip 1 and from_vip_area 2. With the
      // default false, neither key is sent.
      if (fromVip){
        this["from_vip"]= 1
        this["from_vip_area"]= 2
      }
      // -1 is the default that leaves from out. Any other value, including 0, is sent.
      if (from!=-1){
        this["from"]= from
      }
      // The activity keys are sent only as a pair, so if either string is empty both are left out.
      if (act_type.isNotEmpty()&&act_id.isNotEmpty()){
        this["act_id"] = act_id
        this["act_type"] = act_type
      }
    }
    addCompositeDisposable(Http.httpMainService.getBooksDetail(map)
        .compose(RxAsyncTransformer())
        .subscribeWith(object : CommonSubscriber<BooksDetailBean>() {
          override fun onSuccess(t: BooksDetailBean) {
            mView.getDetailSuccess(t)
          }
          override fun onError(e: ApiException) {
            mView.failure(e.msg)
          }
        }))
  }

  fun setOnlineRemind(id: String,type: String){
    val map = hashMapOf<String, Any>().apply {
      this["product_id"]=id
      this["product_type"]=type
      // remind_type is always 1, and the response body is ignored.
      this["remind_type"]= 1
    }
    addCompositeDisposable(Http.httpMainService.setOnlineRemind(map)
      .compose(RxAsyncTransformer())
      .subscribeWith(object : CommonSubscriber<Any>() {
        override fun onSuccess(t: Any) {
          mView.openNotifySuccess()
        }
        override fun onError(e: ApiException) {
          mView.failure(e.msg)
        }
      }))
  }


}
