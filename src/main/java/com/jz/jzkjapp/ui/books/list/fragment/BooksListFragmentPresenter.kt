/*
 * Requests one page of book lists for a module. It builds the page and module_id parameters, adds
 * son_module_id only for a real tag, and calls getBooksList. The result goes to
 * BooksListFragmentView.getListSuccess, and an ApiException message goes to failure. Every call
 * adds a new subscription to the composite.
 */
package com.jz.jzkjapp.ui.books.list.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BooksListIndexBean
import java.util.HashMap

class BooksListFragmentPresenter(private val mView: BooksListFragmentView) : BasePresenter() {

    /**
     * @page 是	页数
     * @module_id 是	当前分类ID
     * @son_module_id	否	子分类ID
     * 书单列表
     */
    fun getPartnerPlanList(module_id: String, page: Int, son_module_id: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["module_id"] = module_id

        // -1 is the "no tag checked" value from getCurTags. In that case the key is left out, so
        // the whole module is listed.
        if (son_module_id != -1) {
            hashMap["son_module_id"] = son_module_id

        }
        addCompositeDisposable(
            Http.httpMainService.getBooksList(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BooksListIndexBean>() {
                    // Passes the whole bean on. The fragment decides whether to clear or append by
                    // looking at its page.
                    override fun onSuccess(t: BooksListIndexBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }
}
