/*
 * Loads the weekly test home data for one book and chapter. initData sends both ids through the
 * academy service. The decoded bean goes to the view's initSuccess, and on error the ApiException
 * message goes to initFailure. The subscription is handed to addCompositeDisposable from
 * BasePresenter.
 */
package com.jz.jzkjapp.ui.academy.test

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyTestHomeBean

class AcademyTestHomePresenter(private val mView: AcademyTestHomeView) : BasePresenter()
/**
 * 周測首页
 * @param book_id
 * @param chapter_id
 */
{
    fun initData(book_id: String, chapter_id: String) {
        val params = HashMap<String, Any>()
        params["book_id"] = book_id
        params["chapter_id"] = chapter_id
        addCompositeDisposable(Http.httpAcademyService.getAcademyTestHome(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyTestHomeBean>() {
                    override fun onSuccess(data: AcademyTestHomeBean) {
                        mView.initSuccess(data)
                    }
                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }))
    }
}
