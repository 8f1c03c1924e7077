/*
 * Loads the discussion data for one chapter and submits a check-in for a book chapter, both
 * through the academy HTTP service. initData sends chapter_id, then passes the parsed
 * AcademyDiscussInfoBean to the view's initSuccess, or the error's msg to initFailure. checkIn
 * sends book_id and chapter_id together in one map. Each request is composed with
 * RxAsyncTransformer, and its subscriber is registered through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.academy.discuss

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyDiscussInfoBean
import com.jz.jzkjapp.model.SubmitCheckinBean

class AcademyDiscussPresenter(private val mView: AcademyDiscussView) : BasePresenter() {
    fun initData(chapterId: String) {
        // The service takes its fields as a string-keyed map; chapterId is put in unchanged, so an
        // empty id is still sent.
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapterId
        addCompositeDisposable(
            Http.httpAcademyService
                .getAcademyDiscussInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyDiscussInfoBean>() {
                    override fun onSuccess(t: AcademyDiscussInfoBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    //签到
    fun checkIn(book_id: String, chapter_id: String) {
        val map = HashMap<String, Any>()
        map["book_id"] = book_id
        map["chapter_id"] = chapter_id
        addCompositeDisposable(
            Http.httpAcademyService
                .checkin(
                    map
                )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<SubmitCheckinBean>() {
                    override fun onError(e: ApiException) {

                    }

                    override fun onSuccess(t: SubmitCheckinBean) {

                    }
                })
        )
    }
}
