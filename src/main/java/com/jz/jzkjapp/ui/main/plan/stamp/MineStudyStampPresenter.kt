/*
 * Loads the study stamp data for the stamp list screen and passes the result to its view. The
 * request sends an empty parameter map. It runs through RxAsyncTransformer, and the disposable is
 * handed to BasePresenter through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.main.plan.stamp

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.MineStudyStampBean
import java.util.HashMap

class MineStudyStampPresenter (private val mView: MineStudyStampView) : BasePresenter() {

    fun growthMark() {
        addCompositeDisposable(
            Http.getHttpNewContentService()
                .growthMark(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MineStudyStampBean>() {
                    override fun onSuccess(t: MineStudyStampBean) {
                        mView.growthMarkSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Only the error message reaches the view, and nothing is retried.
                        mView.toast(e.msg)
                    }
                })
        )
    }
}
