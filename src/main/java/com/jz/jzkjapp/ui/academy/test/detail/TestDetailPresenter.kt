/*
 * Sends the weekly test requests for the detail screen, each as a parameter map. initData fetches
 * a chapter's question list, and submit posts the joined answer string. Each request is registered
 * with addCompositeDisposable. Its result or ApiException message goes to the matching
 * TestDetailView callback.
 */
package com.jz.jzkjapp.ui.academy.test.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyTestListBean
import com.jz.jzkjapp.model.BaseCommonBean

class TestDetailPresenter(private val mView: TestDetailView) : BasePresenter() {

    /**
     * book_id and chapter_id select which chapter's questions come back.
     */
    fun initData(book_id: String, chapter_id: String) {
        val map = HashMap<String, Any>()
        map["book_id"] = book_id
        map["chapter_id"] = chapter_id
        addCompositeDisposable(
            Http.httpAcademyService.getAcademyTestList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyTestListBean>() {
                    override fun onSuccess(t: AcademyTestListBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    fun submit(book_id: String, chapter_id: String, an: String) {
        val map = HashMap<String, Any>()
        map["book_id"] = book_id
        map["chapter_id"] = chapter_id
        // an is the answer string built by the activity, e.g. "6:C|5:A".
        map["answers"] = an
        addCompositeDisposable(
            Http.httpAcademyService.submitAcademyTest(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.submitSuccess(t)
                    }

                    // Only the message reaches the view. The activity shows it and stays open with
                    // its answers, so the user can submit again.
                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }

}
