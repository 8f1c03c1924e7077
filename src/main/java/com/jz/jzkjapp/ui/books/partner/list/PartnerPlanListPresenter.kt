/*
 * Loads the module list that becomes the screen's tabs by requesting the module type list with
 * type 7. It then hands the result to getTabSuccess or the error message to failure. The request
 * is added to the base presenter's composite disposable, like the fragment presenter's.
 */
package com.jz.jzkjapp.ui.books.partner.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ModuleTypeListBean

class PartnerPlanListPresenter(private val mView: PartnerPlanListView):BasePresenter() {

    fun getTab() {
        val map = HashMap<String, Any?>()
        map["type"] = 7
        addCompositeDisposable(Http.httpMainService.getModuleTypeList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<ModuleTypeListBean>() {
                override fun onSuccess(t: ModuleTypeListBean) {
                    mView.getTabSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }
}
