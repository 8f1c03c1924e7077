/*
 * Loads the year-report data for a YearReportView and sends a share-log request, each as an Rx
 * call whose disposable is registered through addCompositeDisposable on BasePresenter.
 * getYearReport passes the YearReportBean to initSuccess, or the ApiException's msg to
 * initFailure.
 */
package com.jz.jzkjapp.ui.yearreport

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.YearReportBean

class YearReportPresenter(private val mView: YearReportView) : BasePresenter() {
    fun getYearReport() {
        val map = HashMap<String, Any>()
        // The request map is sent empty.
        addCompositeDisposable(Http.getHttpMainService().getYearReport(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<YearReportBean>() {
                    override fun onSuccess(t: YearReportBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                }))
    }

    fun shareLog(){
        val map = HashMap<String, Any>()
        // share_id and type are fixed values, and the share-log call ignores both its success and
        // its error result.
        map["share_id"] = 130
        map["type"] = 1
        addCompositeDisposable(Http.getHttpBaseService().sharelog(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {

                override fun onSuccess(t: Any) {
                }
                override fun onError(e: ApiException) {
                }

            }))
    }
}
