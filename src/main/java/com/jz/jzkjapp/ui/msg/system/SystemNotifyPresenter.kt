/*
 * Builds request maps for system notifications, sends them through the main HTTP service and
 * passes the results on to SystemNotifyView. loadList serves the first page or a refresh, and
 * loadMoreList serves later pages. Both send the same limit and type, so their pages line up, and
 * they differ only in how a success is reported. read posts a single message_id.
 */
package com.jz.jzkjapp.ui.msg.system

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.NotifyListBean

class SystemNotifyPresenter(private val mView: SystemNotifyView) : BasePresenter() {

    /**
     * Success always goes to loadInitListSuccess, even when the list is empty, so the view decides
     * how an empty first page looks.
     */
    fun loadList(page: Int) {
        val hashMap = HashMap<String, Any>().apply {
            put("limit", Constants.PAGE_SIZE)
            put("page", page)
            put("type", 2)
        }
        // The subscription is handed to BasePresenter's addCompositeDisposable rather than kept in
        // a local field.
        addCompositeDisposable(
            Http.getHttpMainService().notifyList(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<NotifyListBean>>() {
                    override fun onSuccess(t: List<NotifyListBean>) {
                        mView.loadInitListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Posts the given id under the key message_id to the read endpoint, with no paging fields.
     */
    fun read(id: String) {
        val hashMap = HashMap<String, Any>().apply {
            put("message_id", id)
        }
        addCompositeDisposable(
            Http.getHttpMainService().read(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }

    fun loadMoreList(page: Int) {
        val hashMap = HashMap<String, Any>().apply {
            put("limit", Constants.PAGE_SIZE)
            put("page", page)
            put("type", 2)
        }
        addCompositeDisposable(
            Http.getHttpMainService().notifyList(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<NotifyListBean>>() {
                    override fun onSuccess(t: List<NotifyListBean>) {
                        // An empty page means the end was reached, so emptyList is called instead
                        // of appending nothing.
                        if (t.isEmpty()) {
                            mView.emptyList()
                        } else {
                            mView.loadListMore(t)
                        }
                    }

                    // Failures pass only e.msg to the view.
                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

}
