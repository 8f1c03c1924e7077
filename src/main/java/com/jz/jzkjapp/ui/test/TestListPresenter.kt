/*
 * Makes the four network requests behind TestListActivity: loading homework or final exam
 * questions, and submitting answers to the matching endpoint. Loads report through initSuccess or
 * initFailure and submissions through submitSuccess or submitFailure, with each failure passing on
 * the ApiException message. Each subscription is added to the presenter's composite disposable,
 * and each request is built as a map from string keys to values.
 */
package com.jz.jzkjapp.ui.test

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.TestListBean
import com.jz.jzkjapp.model.TestSubmitBean
import com.melrenia.des.extension.toJson

class TestListPresenter(private val mView: TestListView) : BasePresenter() {

    /**
     * Homework is looked up by both product_id and chapter_id, and an empty chapter id is sent
     * unchanged.
     */
    fun initHomeworkData(product_id: String, chapter_id: String) {
        addCompositeDisposable(
            Http.httpMainService.getHomework(
                hashMapOf<String, Any>(
                    "product_id" to product_id,
                    "chapter_id" to chapter_id
                )
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<TestListBean>() {
                    override fun onSuccess(t: TestListBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )

    }

    /**
     * Sends the collected homework answers; the activity has already checked that every question
     * of type 1, 2 or 4 is answered.
     */
    fun submitHomework(
        list: List<TestSubmitBean>,
        productId: String,
        chapterId: String
    ) {
        // The answer list is serialised with toJson and sent as a single response field alongside
        // the ids.
        addCompositeDisposable(
            Http.httpMainService.submitHomework(
                hashMapOf<String, Any>(
                    "response" to list.toJson(),
                    "product_id" to productId,
                    "chapter_id" to chapterId
                )
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }

                })
        )
    }

    /**
     * Same as submitHomework but without a chapter id, sent to the final exam submit endpoint.
     * Both report to submitSuccess or submitFailure, so the view cannot tell them apart by
     * callback.
     */
    fun submitFinancingExam(
        list: List<TestSubmitBean>,
        productId: String
    ) {
        addCompositeDisposable(
            Http.httpMainService.submitFinancingExam(
                hashMapOf<String, Any>(
                    "response" to list.toJson(),
                    "product_id" to productId
                )
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }

                })
        )
    }

    /**
     * Loads the final exam questions by product id alone and uses the same initSuccess as homework
     * loading, so both fill the same list.
     */
    fun initFinalExamData(product_id: String) {
        addCompositeDisposable(
            Http.httpMainService.getFinalExam(
                hashMapOf<String, Any>(
                    "product_id" to product_id
                )
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<TestListBean>() {
                    override fun onSuccess(t: TestListBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )

    }


}
