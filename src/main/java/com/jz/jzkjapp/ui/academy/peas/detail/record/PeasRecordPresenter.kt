/*
 * Sends one paged record request and reports its outcome to the view. The query map carries the
 * page, a fixed limit of 10 and the caller's sy_type and id cursor. The call runs through
 * RxAsyncTransformer and is registered with addCompositeDisposable. Its result goes either to
 * getRecordListSuccess or to failure with the error's message.
 */
package com.jz.jzkjapp.ui.academy.peas.detail.record

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PeasRecordBean

class PeasRecordPresenter(private val mView: PeasRecordView) : BasePresenter() {
    fun getRecordList(page: Int, sy_type: String, id: String) {

        val map = hashMapOf<String, Any>()
        map["page"] = page
        // Page size is fixed at 10 items per request.
        map["limit"] = 10
        map["sy_type"] = sy_type
        map["id"] = id
        addCompositeDisposable(Http.httpAcademyService.getPeasRecord(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MutableList<PeasRecordBean>>() {
                    override fun onSuccess(t: MutableList<PeasRecordBean>) {
                        mView.getRecordListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )

    }
}
