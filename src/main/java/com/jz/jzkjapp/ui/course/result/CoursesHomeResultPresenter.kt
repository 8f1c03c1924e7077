/*
 * Fetches the guide list for one id and hands it to the view. The id is sent as "camp_id", the
 * call runs through RxAsyncTransformer and a CommonSubscriber, and the subscription is registered
 * with the base presenter's composite disposable. Success reaches getGuideSuccess and an
 * ApiException reaches failure.
 */
package com.jz.jzkjapp.ui.course.result

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.FamilyEducationResultGuideBean

class CoursesHomeResultPresenter(private val mView: CoursesHomeResultView) : BasePresenter() {
    fun getGuide(pId: String) {

        // The id is sent unchanged, even when it is empty.
        val params = hashMapOf("camp_id" to pId)

        addCompositeDisposable(Http.httpMainService.getHomeResultGuide(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<FamilyEducationResultGuideBean>>() {
                override fun onSuccess(t: List<FamilyEducationResultGuideBean>) {
                    mView.getGuideSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }))

    }
}
