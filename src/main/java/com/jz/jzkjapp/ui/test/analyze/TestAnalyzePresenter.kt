/*
 * Loads analysis data for the two kinds of test. Each method builds a parameter map, calls its
 * endpoint on Http.httpMainService, and applies RxAsyncTransformer. The result goes to the view's
 * initSuccess, and an ApiException's msg goes to initFailure. Every subscription is registered
 * through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.test.analyze

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.TestAnalyzeBean
import java.util.HashMap

class TestAnalyzePresenter(view: TestAnalyzeView) : BasePresenter() {

    private val mView: TestAnalyzeView = view

    /**
     * 作业解析
     */
    fun initHomeworkData(product_id: String, chapter_id: String) {
        // Both keys are always sent, even when the activity passed empty strings.
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["chapter_id"] = chapter_id

        addCompositeDisposable(Http.httpMainService.getHomeworkExplain(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<TestAnalyzeBean>() {
                override fun onSuccess(t: TestAnalyzeBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }

            }))
    }

    /**
     * 毕业会考
     */
    fun initFinalExamData(product_id: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id

        // The final exam uses getFinancingExamExplain and sends only product_id, with no chapter.
        addCompositeDisposable(Http.httpMainService.getFinancingExamExplain(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<TestAnalyzeBean>() {
                override fun onSuccess(t: TestAnalyzeBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }

            }))
    }

}
