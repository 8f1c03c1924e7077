/*
 * Builds the query for one page of the course list and reports the result to a CourseListView.
 * Both methods map module_id the same way: 0 is sent as "all", -2 as "month", and any other value
 * as itself. son_module_id is added only when it is not -1 and module_id is not 0, and
 * product_type is added only when it is non-empty. loadList sends every result to
 * loadInitListSuccess, while loadMoreList separates empty pages from non-empty ones. The request
 * is registered through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.course

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CourseListBean

class CourseListPresenter(private val mView: CourseListView) : BasePresenter() {

    /**
     * Fetches a first or refreshed page. For example, page=1, module_id=5, son_module_id=-1 and no
     * product_type give {limit, page=1, module_id=5}.
     */
    fun loadList(page: Int, module_id: Int, son_module_id: Int, product_type: String = "") {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        when (module_id) {
            // In this case son_module_id is never sent, even when it is set.
            0-> {
                //查看全部
                map["module_id"] = "all"
            }
            -2 -> {
                //本月
                if (son_module_id != -1) {
                    map["son_module_id"] = son_module_id
                }
                map["module_id"] = "month"
            }
            else -> {
                if (son_module_id != -1) {
                    map["son_module_id"] = son_module_id
                }
                map["module_id"] = module_id
            }
        }
        // The default empty string leaves the product_type key out entirely, so the server applies
        // no type filter.
        if(product_type.isNotEmpty()){
            map["product_type"] = product_type
        }
        addCompositeDisposable(
            Http.httpMainService
                .getCourseList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(
                    object : CommonSubscriber<List<CourseListBean>>() {
                        // An empty list still reaches loadInitListSuccess, so the view itself has
                        // to handle an empty first page.
                        override fun onSuccess(t: List<CourseListBean>) {
                            mView.loadInitListSuccess(t)
                        }

                        override fun onError(e: ApiException) {
                            mView.loadListFailure(e.msg)
                        }
                    }
                )
        )
    }

    /**
     * Uses the same parameter rules as loadList, so a change to one must be made in the other as
     * well.
     */
    fun loadMoreList(page: Int, module_id: Int, son_module_id: Int, product_type: String = "") {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        when (module_id) {
            0 -> {
                map["module_id"] = "all"
            }
            -2 -> {
                //本月
                if (son_module_id != -1) {
                    map["son_module_id"] = son_module_id
                }
                map["module_id"] = "month"
            }
            else -> {
                if (son_module_id != -1) {
                    map["son_module_id"] = son_module_id
                }
                map["module_id"] = module_id
            }
        }
        if(product_type.isNotEmpty()){
            map["product_type"] = product_type
        }
        addCompositeDisposable(
            Http.httpMainService
                .getCourseList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(
                    object : CommonSubscriber<List<CourseListBean>>() {
                        override fun onSuccess(t: List<CourseListBean>) {
                            // An empty page here means there are no further pages, so the view
                            // gets emptyList instead of an empty append.
                            if (t.isEmpty()) {
                                mView.emptyList()
                            } else {
                                mView.loadListMore(t)
                            }
                        }

                        override fun onError(e: ApiException) {
                            mView.loadListFailure(e.msg)
                        }
                    }
                )
        )
    }

}
