/*
 * Fetches the survey questions and submits the answers through Http.httpHomeService. It hands each
 * result, or the ApiException message, back to YearPlanView. Each request goes through
 * RxAsyncTransformer, and its subscription is registered with addCompositeDisposable from
 * BasePresenter.
 */
package com.jz.jzkjapp.ui.yearplan

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PlanSurveyQuestionBean
import com.melrenia.des.extension.toJson

class YearPlanPresenter(private val mView: YearPlanView) : BasePresenter() {
    fun getPlanSurveyQuestion() {
        // The question request sends no parameters.
        val map = hashMapOf<String, String>()
        addCompositeDisposable(
            Http.httpHomeService.getPlanSurveyQuestion(
                map
            ).compose(
                RxAsyncTransformer()
            )
                .subscribeWith(
                    object : CommonSubscriber<List<PlanSurveyQuestionBean>>() {
                        override fun onSuccess(t: List<PlanSurveyQuestionBean>) {
                            mView.getQuestionSuccess(t)
                        }

                        override fun onError(e: ApiException) {
                            mView.failure(e.msg)
                        }
                    }
                )
        )
    }

    fun submitSurveyInfo(answerList: List<Int>) {
        val map = hashMapOf<String, String>()
        // The answers are serialized with toJson and sent as the single content field.
        map["content"] = answerList.toJson()
        addCompositeDisposable(
            Http.httpHomeService.submitSurveyInfo(
                map
            ).compose(
                RxAsyncTransformer()
            )
                .subscribeWith(
                    object : CommonSubscriber<BaseCommonBean>() {
                        override fun onSuccess(t: BaseCommonBean) {
                            // Only success matters here, and the response body is not read.
                            mView.submitSuccess()
                        }

                        override fun onError(e: ApiException) {
                            mView.failure(e.msg)
                        }
                    }
                )
        )
    }
}
