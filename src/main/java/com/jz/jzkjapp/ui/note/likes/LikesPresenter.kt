/*
 * Requests pages of a note's likes with Constants.PAGE_SIZE as limit and type 3, and passes the
 * results to LikesView. loadList always replaces the data through loadInitListSuccess, even when
 * the list is empty. loadMoreList sends an empty page to emptyList and a non-empty one to
 * loadListMore. Both report failures through loadListFailure.
 */
package com.jz.jzkjapp.ui.note.likes

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.LikesListBean

class LikesPresenter(private val mView: LikesView) : BasePresenter() {

    fun loadList(page: Int, note_id: String) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["note_id"] = note_id
        map["type"] = 3
        addCompositeDisposable(Http.httpMainService.getNoteLikes(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<LikesListBean>>() {
                override fun onSuccess(t: List<LikesListBean>) {
                    mView.loadInitListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.loadListFailure(e.msg)
                }
            })
        )
    }

    fun loadMoreList(page: Int, note_id: String) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["note_id"] = note_id
        map["type"] = 3
        addCompositeDisposable(Http.httpMainService.getNoteLikes(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<LikesListBean>>() {
                override fun onSuccess(t: List<LikesListBean>) {
                    // An empty later page ends the paging: LikesFragment turns off load-more and
                    // does not advance its page.
                    if (t.isEmpty()) {
                        mView.emptyList()
                    } else {
                        mView.loadListMore(t)
                    }
                }

                override fun onError(e: ApiException) {
                    mView.loadListFailure(e.msg)
                }
            })
        )
    }

}
