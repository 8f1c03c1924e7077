/*
 * Fetches a note's comments in pages of Constants.PAGE_SIZE from a single endpoint. loadList asks
 * for the first page. loadMoreList adds the last_id cursor to continue after the last comment
 * shown. Only loadMoreList separates an empty page (emptyList) from a filled one (loadListMore).
 */
package com.jz.jzkjapp.ui.academy.note.detail.comments

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyCommentsListBean

import java.util.HashMap

class CommentsPresenter(private val mView: CommentsView): BasePresenter() {
    fun loadList(note_id: String, type: Int) {
        val map = HashMap<String, Any>()
        map["page_size"] = Constants.PAGE_SIZE
        map["id"] = note_id
        map["type"] = type
        addCompositeDisposable(Http.httpAcademyService.getNoteDetailComment(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<AcademyCommentsListBean>(){
                override fun onSuccess(t: AcademyCommentsListBean) {
                    mView.loadInitListSuccess(t)
                }

                // Both loads report errors through loadListFailure, which stops both spinners in
                // the fragment.
                override fun onError(e: ApiException) {
                    mView.loadListFailure(e.msg)
                }
            }))
    }

    fun loadMoreList(
        last_id: String,
        note_id: String,
        type: Int
    ) {
        val map = HashMap<String, Any>()
        map["page_size"] = Constants.PAGE_SIZE
        // An empty cursor leaves last_id out of the request entirely rather than sending an empty
        // value.
        if (last_id.isNotEmpty()) {
            map["last_id"] = last_id
        }
        map["id"] = note_id
        map["type"] = type
        addCompositeDisposable(Http.httpAcademyService.getNoteDetailComment(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<AcademyCommentsListBean>(){
                override fun onSuccess(t: AcademyCommentsListBean) {
                    // An empty later page goes to emptyList, which disables load more. An empty
                    // first page goes to loadInitListSuccess instead.
                    if (t.list.isEmpty()) {
                        mView.emptyList()
                    } else {
                        mView.loadListMore(t)
                    }
                }

                override fun onError(e: ApiException) {
                    mView.loadListFailure(e.msg)
                }
            }))
    }

}
