/*
 * Fetches a weekly test result by book and chapter id and passes either the result or the error
 * message to the view.
 */
package com.jz.jzkjapp.ui.academy.test.result

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyTestResultBean

class TestResultPresenter(private val mView: TestResultView) : BasePresenter() {

    fun initData(book_id: String, chapter_id: String) {
        val paramsMap: HashMap<String, Any> = hashMapOf()
        paramsMap["book_id"] = book_id
        paramsMap["chapter_id"] = chapter_id
        // Registering the request with addCompositeDisposable lets the base presenter track it.
        addCompositeDisposable(Http.getHttpAcademyService().getAcademyTestResult(paramsMap)
                .compose(RxAsyncTransformer()) // 设置订阅 发布事件线程
                .subscribeWith(object : CommonSubscriber<AcademyTestResultBean>() {
                    override fun onSuccess(t: AcademyTestResultBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Only the message is passed on, which the activity shows before it
                        // closes.
                        mView.initFailure(e.msg)
                    }

                }))
    }

}
