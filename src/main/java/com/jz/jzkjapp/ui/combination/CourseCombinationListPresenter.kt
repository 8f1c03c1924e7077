/*
 * Requests one page of a group's recommended courses and hands the outcome to the view. The group
 * id and page go in a map under group_id and page. The call runs through RxAsyncTransformer, and
 * its subscription is added via addCompositeDisposable. A success passes the whole response bean
 * on, and a failure passes only the ApiException message.
 */
package com.jz.jzkjapp.ui.combination

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CourseCombinationIncludeHeadBean
import java.util.HashMap

class CourseCombinationListPresenter(private val view: CourseCombinationListView) :
    BasePresenter() {
    fun recommendCourseList(groupId: Int, page: Int) {
        val map = HashMap<String, Any>().apply {
            put("group_id", groupId)
            put("page", page)
        }
        Http.httpMainService.recommendCourseList(map)
            .compose(RxAsyncTransformer<CourseCombinationIncludeHeadBean>())
            .subscribeWith(object :
                CommonSubscriber<CourseCombinationIncludeHeadBean>() {

                override fun onSuccess(t: CourseCombinationIncludeHeadBean) {
                    view.onListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    view.onListFail(e.msg)
                }
            })
            .apply {
                addCompositeDisposable(this)
            }
    }
}
