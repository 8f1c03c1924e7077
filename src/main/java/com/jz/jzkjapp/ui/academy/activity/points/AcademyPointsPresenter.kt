/*
 * Fetches the points summary for the current academy product and hands the result back to its
 * view. getPointsInfo reads the product type and id from the shared AcademyDataManager singleton,
 * so those must be set before the call. The request runs through RxAsyncTransformer, and its
 * disposable is registered with the base presenter.
 */
package com.jz.jzkjapp.ui.academy.activity.points

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyPointsInfoBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager

class AcademyPointsPresenter(private val mView: AcademyPointsView) : BasePresenter() {

    fun getPointsInfo() {
        val map = hashMapOf<String, Any?>()
        map["product_type"] = AcademyDataManager.getInstance().productType
        map["product_id"] = AcademyDataManager.getInstance().productId
        // A successful response maps onto the view's initSuccess and an ApiException onto
        // initFailure.
        addCompositeDisposable(Http.httpAcademyService
            .getActivityPointsInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AcademyPointsInfoBean>() {
                override fun onSuccess(t: AcademyPointsInfoBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }

            }))
    }
}
