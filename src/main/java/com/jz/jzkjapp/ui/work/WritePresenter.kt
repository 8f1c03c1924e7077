/*
 * Loads the mission info for one chapter and passes the outcome to its WriteView, either the
 * parsed WriteInfoBean or an error message.
 */
package com.jz.jzkjapp.ui.work

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.ui.work.model.WriteInfoBean

class WritePresenter(private val mView: WriteView) : BasePresenter() {


    fun getWriteInfo(chapter_id: String) {
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        // The request goes through RxAsyncTransformer and is registered with
        // addCompositeDisposable. Success reaches initSuccess, and an ApiException reaches
        // initFailure with its msg.
        addCompositeDisposable(Http.httpMainService.chapterMissionList(map).compose(RxAsyncTransformer()).subscribeWith(
            object : CommonSubscriber<WriteInfoBean>() {
                override fun onSuccess(t: WriteInfoBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            })
        )
    }
}
