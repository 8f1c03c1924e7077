/*
 * Loads the module list that the ebook list screen turns into tabs, and passes the result to
 * getTabSuccess or the ApiException message to failure. The subscription is kept through
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.ebook.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ModuleTypeListBean

class EbookListMainPresenter(private val mView: EbookListMainView) : BasePresenter() {
    fun getTab(){
        val map = HashMap<String, Any>()
        // The request always sends type 9 and no other parameter.
        map["type"] = 9
        addCompositeDisposable(
            Http.getHttpMainService().getModuleTypeList(map).compose(RxAsyncTransformer()).subscribeWith(object :CommonSubscriber<ModuleTypeListBean>(){
                override fun onSuccess(t: ModuleTypeListBean) {
                    mView.getTabSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            })
        )
    }
}
