/*
 * Fetches a note's comments page by page and reports the results to the view. Both loaders send
 * the same query (page size, page number, note id and a fixed type of 3). They differ only in
 * which view callbacks the result reaches. Each subscription is passed to addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.note.comments

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommentsListBean

class CommentsPresenter(private val mView: CommentsView) : BasePresenter() {
    /**
     * First-page load: any result, even an empty one, goes to loadInitListSuccess, which replaces
     * the list.
     */
    fun loadList(page: Int, note_id: String) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["note_id"] = note_id
        map["type"] = 3
        addCompositeDisposable(
            Http.getHttpMainService().getNoteComments(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<CommentsListBean>>() {
                    override fun onSuccess(t: List<CommentsListBean>) {
                        mView.loadInitListSuccess(t)
                    }

                    // Only the message is passed on, so the view cannot tell which load failed.
                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }
                })
        )
    }

    /**
     * The caller passes the next page number; this class keeps no page state of its own.
     */
    fun loadMoreList(page: Int, note_id: String) {
        val map = HashMap<String, Any>()
        map["limit"] = Constants.PAGE_SIZE
        map["page"] = page
        map["note_id"] = note_id
        map["type"] = 3
        addCompositeDisposable(
            Http.getHttpMainService().getNoteComments(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<CommentsListBean>>() {
                    override fun onSuccess(t: List<CommentsListBean>) {
                        // An empty page means there are no more comments, so the fragment switches
                        // off load-more instead of appending nothing.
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
