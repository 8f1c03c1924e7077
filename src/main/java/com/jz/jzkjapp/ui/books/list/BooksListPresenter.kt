/*
 * Loads the modules that become the book-list tabs. getTab sends type=2 to getModuleTypeList and
 * registers the subscription with the presenter's composite. The result goes to
 * BooksListView.getTabSuccess, and an ApiException message goes to failure.
 */
package com.jz.jzkjapp.ui.books.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ModuleTypeListBean
import java.util.HashMap

class BooksListPresenter(private val mView: BooksListView) : BasePresenter() {

    fun getTab() {
        val hashMap = HashMap<String, Any>()
        // The only request parameter is this fixed type value. No paging is done here.
        hashMap["type"] = 2
        addCompositeDisposable(
            Http.httpMainService.getModuleTypeList(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ModuleTypeListBean>() {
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
