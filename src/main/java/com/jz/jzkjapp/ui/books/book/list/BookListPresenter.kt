/*
 * Fetches the tab list and the paged book lists for BookListActivity as Rx requests, keeping each
 * subscription through addCompositeDisposable. Each result, or the ApiException message on
 * failure, goes back to the BookListView.
 */
package com.jz.jzkjapp.ui.books.book.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BookListIndexBean
import com.jz.jzkjapp.model.ModuleTypeListBean

class BookListPresenter(private val mView: BookListView) : BasePresenter() {

    fun getTab() {
        val map = HashMap<String, Any>()
        // The tab request always sends type 3 and no other parameters.
        map["type"] = 3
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

    fun getBookList(module_id: Int, page: Int, son_module_id: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["module_id"] = module_id
        // When getCurTag returns -1 because no tag is checked, the son_module_id key is left out
        // and only page and module_id are sent.
        if (son_module_id != -1) map["son_module_id"] = son_module_id
        addCompositeDisposable(Http.httpMainService.getBookList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BookListIndexBean>() {
                override fun onSuccess(t: BookListIndexBean) {
                    mView.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }
}
