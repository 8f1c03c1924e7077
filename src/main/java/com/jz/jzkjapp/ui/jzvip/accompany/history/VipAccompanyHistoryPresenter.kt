/*
 * Loads one page of the accompany history for a year, month and type, and reports back to the
 * view. A loaded page goes to getListSuccess, and an error's message goes to failure.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.history

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VipAccompanyHistoryListBean

class VipAccompanyHistoryPresenter(private val mView: VipAccompanyHistoryView) : BasePresenter() {

    /**
     * 获取陪伴历史列表
     */
    fun getVipAccompanyHistoryList(
        year: Int,
        month: Int,
        type: Int,
        page: Int
    ) {
        val map = hashMapOf<String, Any>()
        map["year"] = year
        map["month"] = month
        map["type"] = type
        map["page"] = page
        // Page size is fixed at 15 here, so callers control only which page is fetched.
        map["limit"] = 15
        addCompositeDisposable(
            Http.getHttpNewContentService().getVipAccompanyHistoryList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VipAccompanyHistoryListBean>() {
                    // Only the message text reaches the view; the ApiException itself is not
                    // passed on.
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                    override fun onSuccess(t: VipAccompanyHistoryListBean) {
                        mView.getListSuccess(t)
                    }
                })
        )
    }

}
