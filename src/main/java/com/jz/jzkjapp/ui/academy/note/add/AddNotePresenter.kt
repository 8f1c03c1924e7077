/*
 * Sends a saying post to the academy service with the given field map, running it through
 * RxAsyncTransformer. The outcome is reported to AddNoteView as submitSuccess, or as submitFailure
 * with the ApiException message. The subscription is registered with addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.academy.note.add

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.SubmitSayingBean

class AddNotePresenter(private val mView: AddNoteView) : BasePresenter() {

    fun submit(map: HashMap<String, Any>) {
        addCompositeDisposable(
            Http.httpAcademyService.submitSaying(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<SubmitSayingBean>() {
                    override fun onError(e: ApiException) {

                        mView.submitFailure(e.msg)
                    }

                    override fun onSuccess(t: SubmitSayingBean) {
                        mView.submitSuccess(t)
                    }

                })
        )
    }

}
