/*
 * Fetches a multi-course catalog for a CoursesCatalogView. loadData sends only product_id and
 * product_type to getCoursesCatalog and takes no VIP flags. Results go to initSuccess and API
 * errors to initFailure, and the subscription is kept through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.course.detail.catalog

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CoursesCatalogBean

class CoursesCatalogPresenter(private val mView: CoursesCatalogView) : BasePresenter() {

    /**
     * Both ids are sent exactly as given, with no check for empty values.
     */
    fun loadData(product_id: String, product_type: String) {
        val map = HashMap<String, Any>().apply {
            put("product_id", product_id)
            put("product_type", product_type)
        }
        val disposable = Http.getHttpMainService()
                .getCoursesCatalog(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CoursesCatalogBean>() {
                    override fun onSuccess(t: CoursesCatalogBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)

                    }
                })
        addCompositeDisposable(disposable)

    }
}
