/*
 * Builds the page and size parameters, calls getKolList through RxAsyncTransformer, and forwards
 * the list or the ApiException message to the view. The subscription is handed to
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.main.home.kollist

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.KolListBean

class KolListPresenter(private val mView: KolListView) : BasePresenter() {

    /**
     * 获取大咖列表
     */
    fun getList(page: Int) {
        val parammap = HashMap<String, Any>()
        parammap["page"] = page
        // The page size is fixed at 10, and the page number comes from the caller.
        parammap["limit"] = 10
        addCompositeDisposable(
            Http.httpMainService.getKolList(parammap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<KolListBean>>() {
                    override fun onSuccess(t: List<KolListBean>) = mView.getListSuccess(t)

                    override fun onError(e: ApiException) = mView.failure(e.msg)
                })
        )
    }

}
