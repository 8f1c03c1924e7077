/*
 * Loads one training camp by id and passes either the camp or the error message to the view. The
 * request's disposable is registered with the base presenter through addCompositeDisposable. The
 * loaded camp is cached so that getTopicTitle can return its name afterwards.
 */
package com.jz.jzkjapp.ui.course.training.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.HomeTrainingBean
import java.util.HashMap

class HomeTrainingDetailPresenter(private val mView: HomeTrainingDetailView): BasePresenter() {

    var bean: HomeTrainingBean.Camp? = null

    fun campSingle(camp_id: String) {
        val params: HashMap<String, Any> = hashMapOf(
                "camp_id" to camp_id
        )
        addCompositeDisposable(Http.httpNewContentService.campSingle(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object: CommonSubscriber<HomeTrainingBean.Camp>(){
                    override fun onSuccess(t: HomeTrainingBean.Camp) {
                        // Stored before the view callback, so getTopicTitle already sees the camp
                        // if it is called from campSingleSuccess.
                        bean = t
                        mView.campSingleSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }

                })
        )
    }

    /**
     * Returns null until a load has succeeded.
     */
    fun getTopicTitle(): String? {
        return bean?.name
    }

}
