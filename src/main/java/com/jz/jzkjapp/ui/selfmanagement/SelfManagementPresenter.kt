/*
 * Fetches one page of recommended products for a group and reports the result to
 * SelfManagementView. The page number and group id go into the request map as page and group_id,
 * and the subscription is passed to addCompositeDisposable. On success the CourseIncludeHeadBean
 * is passed on; on failure only the ApiException message is.
 */
package com.jz.jzkjapp.ui.selfmanagement

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CourseIncludeHeadBean

class SelfManagementPresenter(private val view:SelfManagementView) :BasePresenter(){

    fun recommendProductList(page:Int,groupId:Int) {


        val map = HashMap<String,Any>().apply {
            put("page",page)
            put("group_id",groupId)
        }

        addCompositeDisposable(Http.httpMainService.recommendProductList(map).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CourseIncludeHeadBean>() {
                override fun onSuccess(t: CourseIncludeHeadBean) {
                    view.onListSuccess(t)
                }
                override fun onError(e: ApiException) {
                    view.onListFail(e.msg)
                }
            })
        )
    }
}
