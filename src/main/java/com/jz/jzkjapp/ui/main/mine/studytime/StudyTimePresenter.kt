/*
 * Fetches study statistics for StudyTimeView. loadData applies RxAsyncTransformer to the request,
 * then forwards the result to initSuccess or the error message to initFailure. The subscription is
 * registered through addCompositeDisposable, which comes from BasePresenter.
 */
package com.jz.jzkjapp.ui.main.mine.studytime

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.StudyTimeBean

import java.util.HashMap

class StudyTimePresenter(private val mView:StudyTimeView):BasePresenter() {

    fun loadData(){
        // The request carries no parameters, so this map is sent empty.
        val map=HashMap<String,Any>()
        addCompositeDisposable(
            Http.httpUserService.getStudyTime(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object :CommonSubscriber<StudyTimeBean>(){
                    override fun onSuccess(t: StudyTimeBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }

                })
        )
    }
}
