/*
 * Builds the request maps for two calls: fetching a book's detail and submitting a limit-kill
 * click. Each call goes through RxAsyncTransformer, and its subscription is registered with
 * addCompositeDisposable. The result goes back to the BookDetailView. On success the view gets the
 * detail bean or the booking flag. On failure it gets the ApiException message.
 */
package com.jz.jzkjapp.ui.books.book.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BookDetailBean

class BookDetailPresenter(private val mView: BookDetailView) : BasePresenter() {

    fun loadData(
        product_id: String,
        product_type: String,
        book_id: String,
        act_id: String = "",
        act_type: String = ""
    ) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["book_id"] = book_id
        // The activity keys are sent only when both act_id and act_type are non-empty. With the
        // empty defaults, or with only one of them given, the request carries just the three
        // product keys.
        if (act_type.isNotEmpty() && act_id.isNotEmpty()) {
            map["act_id"] = act_id
            map["act_type"] = act_type
        }
        addCompositeDisposable(Http.httpMainService.getBookDetail(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BookDetailBean>() {
                override fun onSuccess(t: BookDetailBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            }))
    }

    /**
     * isBooking is never sent to the server. It is only passed back to submitSuccess so the view
     * can tell which action succeeded. source is always sent as 1.
     */
    fun submitLimitKill(recommend_id: Int, click_type: Int, product_id: Int,isBooking:Boolean){
        val map = HashMap<String, Any>()
        map["recommend_id"] = recommend_id
        map["click_type"] = click_type
        map["source"] = 1
        map["product_id"] = product_id
        addCompositeDisposable(Http.httpHomeService.submitLimitKill(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    mView.submitSuccess(isBooking)
                }

                override fun onError(e: ApiException) {
                    mView.submitFailure(e.msg)
                }
            }))
    }
}
