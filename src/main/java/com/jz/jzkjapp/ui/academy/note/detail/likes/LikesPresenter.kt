/*
 * Builds query maps for the academy likes-list endpoint and passes the results back to LikesView.
 * loadList fetches the first page with no cursor. loadMoreList adds last_id when it has one and
 * splits empty and non-empty pages into separate callbacks. Both methods send failures to
 * loadListFailure. Each request is registered through addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.academy.note.detail.likes

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyLikesListBean
import java.util.HashMap

class LikesPresenter(private val mView: LikesView) : BasePresenter() {
    /**
     * No last_id is sent, so the server returns the first page, and even an empty result goes to
     * loadInitListSuccess.
     */
    fun loadList(note_id: String, type: Int) {
        val map = HashMap<String, Any>()
        map["page_size"] = Constants.PAGE_SIZE
        map["id"] = note_id
        map["type"] = type
        addCompositeDisposable(
            Http.httpAcademyService.getLikeList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<AcademyLikesListBean>>() {
                    override fun onSuccess(t: List<AcademyLikesListBean>) {
                        mView.loadInitListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.loadListFailure(e.msg)
                    }

                })
        )
    }

    fun loadMoreList(last_id: String, note_id: String, type: Int) {
        val map = HashMap<String, Any>()
        map["page_size"] = Constants.PAGE_SIZE
        // An empty cursor, for example after an empty first page, is left out rather than sent
        // blank.
        if (last_id.isNotEmpty()) {
            map["last_id"] = last_id
        }
        map["id"] = note_id
        map["type"] = type
        addCompositeDisposable(
            Http.httpAcademyService.getLikeList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<AcademyLikesListBean>>() {
                    override fun onSuccess(t: List<AcademyLikesListBean>) {
                        // An empty page means the end of the list, and the view turns load-more
                        // off.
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
