/*
 * Loads one page of the list for AllReadFragment by sending page and type in the request map. The
 * result goes to onAllReadSuccess, and any ApiException message goes to onShowToast, which the
 * fragment uses to end its load-more. The request is registered with addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.jzvip.allread

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AllReadBean

class AllReadPresenter(private val mView: AllReadView) : BasePresenter() {
    fun allReadList(page: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["type"] = type
        addCompositeDisposable(
            Http.getHttpMainService()
                .allReadList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AllReadBean>() {
                    override fun onSuccess(t: AllReadBean) {
                        mView.onAllReadSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.onShowToast(e.msg)
                    }
                })
        )
    }
}
