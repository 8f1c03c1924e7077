/*
 * Requests the module type list for a product type and passes either the result or the error
 * message to the view; the request is registered through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.course

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ModuleTypeListBean

class CourseListMainPresenter(private val mView: CourseListMainView) : BasePresenter() {

    fun getTypes(product_type: String) {
        val map = HashMap<String, Any>()
        // type is fixed to "6"; product_type may be empty, because the activity passes an empty
        // string when none was given.
        map["type"] = "6"
        map["product_type"] = product_type
        addCompositeDisposable(Http.getHttpMainService()
            .getModuleTypeList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<ModuleTypeListBean>() {
                override fun onSuccess(t: ModuleTypeListBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            }))
    }
}
