/*
 * Fetches one page of the peas log for PeasDetailListView, sending the page number with a fixed
 * limit of 10. On success the whole bean goes to getPeasLogListBean; on error only the message
 * goes to failure. The subscription is passed to addCompositeDisposable through also.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PeasLogListBean

class PeasDetailListPresenter(private val mView: PeasDetailListView) : BasePresenter() {
    /**
     * 获取获取知豆明细列表
     */
    fun getPeasLogList(page: Int) {
        Http.httpAcademyService.getPeasLogList(hashMapOf<String, Any>().apply {
            this["page"] = page
            this["limit"] = 10
        }).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<PeasLogListBean>() {
                override fun onSuccess(t: PeasLogListBean) {
                    mView.getPeasLogListBean(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }).also { addCompositeDisposable(it) }
    }
}
