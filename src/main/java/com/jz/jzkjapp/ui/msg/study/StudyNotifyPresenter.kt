/*
 * Fetches study notifications page by page and marks single messages as read, passing results to
 * StudyNotifyView. Each request builds a parameter map, calls the main HTTP service, applies
 * RxAsyncTransformer and registers the subscription through addCompositeDisposable in the base
 * presenter. loadList delivers the first page to loadInitListSuccess. loadMoreList appends later
 * pages and reports an empty page through emptyList. Both send failures to loadListFailure.
 */
package com.jz.jzkjapp.ui.msg.study

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.NotifyListBean

class StudyNotifyPresenter(private val mView: StudyNotifyView) : BasePresenter() {


    /**
     * 学习通知列表
     */
    fun loadList(page: Int) {
        var hashMap= hashMapOf<String, Any>()
        hashMap.apply {
            put("limit", Constants.PAGE_SIZE)
            put("page", page)
            // The key set here matches loadMoreList, so successive pages come from one list and
            // only page changes between calls.
            put("type", 1)
        }
        addCompositeDisposable(Http.getHttpMainService()
            .notifyList(hashMap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<NotifyListBean>>(){
                override fun onSuccess(t: List<NotifyListBean>) {
                    // An empty result is passed on as is, unlike in loadMoreList, so the view
                    // decides how to show an empty first page.
                    mView.loadInitListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.loadListFailure(e.msg)
                }

            }))
    }


    /**
     * 已读
     */
    fun read(id: String) {
        var hashMap= hashMapOf<String, Any>()
        hashMap.apply {
            put("message_id", id)
        }
        addCompositeDisposable(Http.getHttpMainService()
            .read(hashMap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {

                }

                override fun onError(e: ApiException) {

                }

            }))
    }




    /**
     * 学习通知列表
     */
    fun loadMoreList(page: Int) {
        var hashMap= hashMapOf<String, Any>()
        hashMap.apply {
            put("limit", Constants.PAGE_SIZE)
            put("page", page)
            put("type", 1)
        }
        addCompositeDisposable(Http.getHttpMainService()
            .notifyList(hashMap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<NotifyListBean>>(){
                override fun onSuccess(t: List<NotifyListBean>) {
                    // An empty page marks the end of the list. For example, if page 3 returns
                    // nothing, emptyList is called instead of loadListMore.
                    if(t.isEmpty()) {
                        mView.emptyList()
                        return
                    }else{
                        mView.loadListMore(t)

                    }
                }

                override fun onError(e: ApiException) {
                    mView.loadListFailure(e.msg)
                }

            }))
    }
}
