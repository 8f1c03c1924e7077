/*
 * Requests a check-in activity's catalogue and its per-month chapter lists from the check-in
 * service, and hands each result or error message to the CatalogueView. Each request is built as a
 * parameter map, passed through RxAsyncTransformer, subscribed with a CommonSubscriber and
 * registered through addCompositeDisposable on the presenter base. The presenter holds no state
 * besides the view. getChapterList hands the caller's two positions back unchanged, so the view
 * can match a reply to a list entry.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CatalogueBean

class CataloguePresenter(private val mView: CatalogueView) : BasePresenter() {
    /**
     * 根据陪跑类型和打卡活动id获取此打卡活动目录
     * @param type 活动类型
     * @param lockinId 打卡活动id
     */
    fun getCatalogueData(lockinId: String, type: String) {
        // Keys are the request parameter names; lockinId and type are sent as given, with no check
        // for empty values.
        val map = hashMapOf<String, String?>()
        map["lockin_id"] = lockinId
        map["type"] = type
        addCompositeDisposable(
            Http.httpCheckInService.getCatalogueData(map)
                .compose(RxAsyncTransformer<CatalogueBean>())
                .subscribeWith(object : CommonSubscriber<CatalogueBean>() {
                    override fun onSuccess(t: CatalogueBean) {
                        mView.initCatalogueDataSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /***
     * 根据陪跑活动类型和id获取目录每月的详细章节列表
     */
    fun getChapterList(
        type: String,
        lockin_id: String,
        month: String,
        week: String,
        planPosition: Int,
        bookPosition: Int
    ) {
        // planPosition and bookPosition are never sent; they are captured by the subscriber and
        // returned only through getChapterListSuccess.
        addCompositeDisposable(
            Http.httpCheckInService.getChapterList(
                hashMapOf(
                    Pair("type", type),
                    Pair("lockin_id", lockin_id),
                    Pair("month", month),
                    Pair("week", week)
                )
            )
                .compose(RxAsyncTransformer<CatalogueBean.PlanBookList>())
                .subscribeWith(object : CommonSubscriber<CatalogueBean.PlanBookList>() {
                    override fun onSuccess(t: CatalogueBean.PlanBookList) {
                        mView.getChapterListSuccess(t, planPosition, bookPosition)
                    }

                    override fun onError(e: ApiException) {
                        // Both requests report failures through the same initFailure, so the
                        // callback alone does not show which request failed.
                        mView.initFailure(e.msg)
                    }
                })
        )
    }
}
