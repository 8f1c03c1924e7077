/*
 * Fetches one page of radio programs for a category and passes the result to the view. The request
 * sends type, page and a limit of Constants.PAGE_SIZE and runs through RxAsyncTransformer. Its
 * subscription is added to the presenter's composite disposable.
 */
package com.jz.jzkjapp.ui.radio.home.program

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.RadioProgramListBean

class RadioProgramPresenter(private val mView: RadioProgramView) : BasePresenter() {

    /**
     * 电台-节目列表
     */
    fun getProgramList(type: Int, page: Int) {
        addCompositeDisposable(
            Http.httpHomeService.getFMHomeProgramList(
                hashMapOf(
                    "type" to type,
                    "page" to page,
                    "limit" to Constants.PAGE_SIZE
                )
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<RadioProgramListBean>() {
                    // The parsed page goes straight to the view, which decides whether to replace
                    // or append based on its own page field.
                    override fun onSuccess(t: RadioProgramListBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Only the exception's msg reaches the view, which shows it as a toast.
                        mView.failure(e.msg)
                    }
                })
        )
    }
}
