/*
 * Requests one page of ebooks for a module, optionally narrowed to a sub-module, and passes the
 * list or the error message to the view.
 */
package com.jz.jzkjapp.ui.ebook.list.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EbookListBean

class EbookListPresenter(private val mView: EbookListView) : BasePresenter() {
    fun getList(module_id: String, page: Int, son_module_id: Int) {
        val map = HashMap<String, Any?>()
        map["page"] = page
        map["module_id"] = module_id
        // -1 is the no-filter value from the fragment's curTags, so son_module_id is left out; for
        // example getList("5", 2, -1) sends only page 2 and module_id "5".
        if (son_module_id != -1) {
            map["son_module_id"] = son_module_id
        }
        addCompositeDisposable(
            Http.getHttpMainService().getEbookList(map).compose(RxAsyncTransformer()).subscribeWith(object :CommonSubscriber<MutableList<EbookListBean>>(){
                override fun onSuccess(t: MutableList<EbookListBean>) {
                    mView.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            })
        )
    }
}
