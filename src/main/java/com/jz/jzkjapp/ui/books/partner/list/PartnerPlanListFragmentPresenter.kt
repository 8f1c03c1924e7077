/*
 * Requests one page of plans for a module. It sends the page, the module id and an optional tag
 * id, then forwards the parsed result or the error message to the view. The request is registered
 * with the base presenter's composite disposable.
 */
package com.jz.jzkjapp.ui.books.partner.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PartnerPlanIndexBean

class PartnerPlanListFragmentPresenter(private val mView: PartnerPlanListFragmentView):BasePresenter() {

    fun getPartnerPlanList(module_id:String,page:Int,son_module_id:Int){
        val map = HashMap<String, Any>()
        map["page"]=page
        map["module_id"] = module_id
        // son_module_id is sent only when a tag is checked, because -1 is the fragment's value for
        // no tag.
        if(son_module_id!=-1){
            map["son_module_id"] = son_module_id
        }
        addCompositeDisposable(Http.httpMainService.getPartnerPlanList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<PartnerPlanIndexBean>() {
                override fun onSuccess(t: PartnerPlanIndexBean) {
                    mView?.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView?.failure(e.msg)
                }
            }))
    }
}
