/*
 * Sends requests to the academy HTTP service, one to fetch the task list and one to perform the
 * peas exchange. Each request goes through RxAsyncTransformer and is registered with
 * addCompositeDisposable. Results reach the screen only through the view interface: success calls
 * getListSuccess or exchangePeasSuccess, and an ApiException calls failure with its message.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.assignment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PeasAssignmentListBean

class PeasAssignmentPresenter(private val mView: PeasAssignmentView) : BasePresenter() {

    fun getPeasAssignmentList() {
        addCompositeDisposable(
            Http.getHttpAcademyService().getPeasTaskList(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PeasAssignmentListBean>() {
                    override fun onSuccess(t: PeasAssignmentListBean) = mView.getListSuccess(t)

                    override fun onError(e: ApiException) = mView.failure(e.msg)
                })
        )
    }

    /**
     * Sends an empty parameter map; the response body is ignored, since the view only needs to
     * know the call succeeded.
     */
    fun creditExchangePeas() {
        addCompositeDisposable(
            Http.getHttpAcademyService().creditExchangePeas(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) = mView.exchangePeasSuccess()

                    override fun onError(e: ApiException) = mView.failure(e.msg)
                })
        )
    }

}
