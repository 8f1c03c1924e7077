/*
 * Fetches the user's scholarship data from the academy service with an empty parameter map and
 * hands the outcome to the view. A MyScholarshipBean goes to initSuccess, and an ApiException's
 * message goes to initFailure. The request runs through RxAsyncTransformer, and its subscription
 * is registered with the base presenter through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.academy.mine.scholarship

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.MyScholarshipBean

/**
 * des    奖学金业务逻辑
 */
class ScholarshipPresenter(
    private val mView: ScholarshipView) : BasePresenter() {


    /**
     * 获取信息
     */
    fun getInfo() {
        addCompositeDisposable(
            Http.httpAcademyService.myScholarship(HashMap<String, Any>()).compose(RxAsyncTransformer())
                .subscribeWith(
                    object : CommonSubscriber<MyScholarshipBean>() {
                        override fun onSuccess(t: MyScholarshipBean) {
                            mView.initSuccess(t)
                        }

                        override fun onError(e: ApiException) {
                            // The message may be null; initFailure accepts String?, so it is
                            // passed through unchanged.
                            mView.initFailure(e.msg)
                        }
                    }
                )
        )
    }

}
