/*
 * Builds a one-entry parameter map from the id, sends it to getKolDetail through
 * RxAsyncTransformer, and passes the result or the ApiException message to the view. The
 * subscription goes to addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.main.home.koldetail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.KolDetailBean

class KolDetailPresenter(private val mView: KolDetailView) : BasePresenter() {

    /**
     * 获取大咖详情
     */
    fun getDetail(id: String) {
        val parammap = HashMap<String, Any>()
        // The id is passed through unchanged, even when it is an empty string.
        parammap["id"] = id
        addCompositeDisposable(
            Http.httpMainService.getKolDetail(parammap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<KolDetailBean>() {
                    override fun onSuccess(t: KolDetailBean) = mView.getDetailSuccess(t)

                    override fun onError(e: ApiException) = mView.failure(e.msg)
                })
        )
    }

}
