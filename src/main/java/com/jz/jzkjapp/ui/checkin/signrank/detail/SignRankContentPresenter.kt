/*
 * Requests one page of a ranking board and forwards the outcome to SignRankContentView.
 * getTopBoard puts type and page into a map, calls Http.httpMainService.getTopBoard, applies
 * RxAsyncTransformer and registers the subscription with BasePresenter through
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.checkin.signrank.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.SignRankListBean

class SignRankContentPresenter(private val contentView: SignRankContentView) :
    BasePresenter() {
    fun getTopBoard(type: Int, page: Int) {
        addCompositeDisposable(Http.httpMainService.getTopBoard(HashMap<String, Any>().apply {
            this["type"] = type
            this["page"] = page
        }).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<SignRankListBean>() {
                // Success hands the parsed SignRankListBean over unchanged; errors pass on only
                // the ApiException message.
                override fun onSuccess(t: SignRankListBean) {
                    contentView.onTopBoardSuccess(t)
                }

                override fun onError(e: ApiException) {
                    contentView.onTopBoardFail(e.msg)
                }
            }))
    }
}
