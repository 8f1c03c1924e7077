/*
 * Fetches the data behind CreditActivity: the score summary, the share details and the score rule.
 * Each method calls a Http.httpAcademyService endpoint, composes it with RxAsyncTransformer and
 * subscribes a CommonSubscriber. That subscriber forwards the result or the ApiException message
 * to CreditView, and the subscription is passed to addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.academy.mine.credit

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CreditRecordBean

class CreditPresenter(private val mView: CreditView) :
    BasePresenter() {

    /**
     * Sends an empty map; the activity calls this from onResume, so it runs each time the screen
     * returns to the foreground.
     */
    fun init(){
        addCompositeDisposable(
            Http.httpAcademyService.myScore(
                hashMapOf()
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CreditRecordBean>() {
                    public override fun onSuccess(t: CreditRecordBean) {
                        mView.initSuccess(t)
                    }

                    public override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Share details arrive through the submit callbacks, submitSuccess and submitFailure.
     */
    fun share(){
        addCompositeDisposable(
            Http.httpAcademyService.getShareInfo(
                hashMapOf()
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyShareBean>() {
                    public override fun onSuccess(t: AcademyShareBean) {
                        mView.submitSuccess(t)
                    }

                    public override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取学分规则
     */
    fun getMoreSchoolScoreRule() {
        // Uses the same getBonusRule endpoint as the make-up rule, with type score_rule; errors go
        // to initFailure, which in CreditActivity closes the screen.
        addCompositeDisposable(
            Http.httpAcademyService.getBonusRule(
                hashMapOf("type" to "score_rule")
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyRuleBean>() {
                    public override fun onSuccess(t: AcademyRuleBean) {
                        mView.getScoreRuleSuccess(t)
                    }

                    public override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }
}
