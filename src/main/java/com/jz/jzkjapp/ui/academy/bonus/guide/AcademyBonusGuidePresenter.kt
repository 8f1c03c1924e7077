/*
 * Sends one guide step state to the academy service as the single map entry "state", runs the call
 * through RxAsyncTransformer and reports the outcome to the view. Success hands back the same
 * state that was sent; failure forwards only the error message.
 */
package com.jz.jzkjapp.ui.academy.bonus.guide

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EmptyBean

class AcademyBonusGuidePresenter(private val mView: AcademyBonusGuideView) : BasePresenter() {

    fun setupGuide(state: Int) {
        addCompositeDisposable(
            Http.getHttpAcademyService().setupAcademyGuide(hashMapOf("state" to state))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<EmptyBean>() {
                    override fun onSuccess(t: EmptyBean) {
                        // The response body is an EmptyBean, so the echoed state is the only thing
                        // that tells the view which step finished.
                        mView.setupSuccess(state)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )
    }

}
