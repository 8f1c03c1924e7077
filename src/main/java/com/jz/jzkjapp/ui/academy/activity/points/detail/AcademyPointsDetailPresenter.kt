/*
 * Requests one page of points-detail entries for the current academy product and passes it to its
 * view. The caller supplies the cursor. The product type and id come from the AcademyDataManager
 * singleton, and the page size is the app-wide Constants.PAGE_SIZE.
 */
package com.jz.jzkjapp.ui.academy.activity.points.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyPointsDetailBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager

class AcademyPointsDetailPresenter(private val mView: AcademyPointsDetailView) : BasePresenter() {

    fun getVipPointsDetail(lastId: Int) {
        val map = hashMapOf<String, Any?>()
        map["product_type"] = AcademyDataManager.getInstance().productType
        map["product_id"] = AcademyDataManager.getInstance().productId
        // The fragment passes 0 for a first page and otherwise the id of the last row it already
        // shows.
        map["last_id"] = lastId
        map["limit"] = Constants.PAGE_SIZE

        addCompositeDisposable(Http.httpAcademyService
            .getActivityPointsDetail(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<AcademyPointsDetailBean>>() {
                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

                override fun onSuccess(t: List<AcademyPointsDetailBean>) {
                    mView.getDetailSuccess(t)
                }

            }))
    }
}
