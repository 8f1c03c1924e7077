/*
 * Drives the note detail screen. Each method builds a request map, usually keyed by "id" and
 * "type", and sends it through the academy HTTP service wrapped in RxAsyncTransformer. It then
 * reports success or the ApiException message to the view. Every subscription is handed to
 * addCompositeDisposable. Liking and commenting both start a fresh loadData before notifying the
 * view, so the detail shown is re-read from the server.
 */
package com.jz.jzkjapp.ui.academy.note.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyNoteDetailBean
import com.jz.jzkjapp.model.BaseCommonBean

import java.util.HashMap

class AcademyNoteDetailPresenter(private val mView: AcademyNoteDetailView): BasePresenter() {
    /**
     * Fetches the note detail. The bean goes to initSuccess and an API error's message goes to
     * initFailure. setLike and addComment also call this to reload after they succeed.
     */
    fun loadData(note_id: String, type: Int) {
        val map = HashMap<String, Any>()
        map["id"] = note_id
        map["type"] = type
        // The subscription is added to the presenter's composite rather than kept as a field, so
        // no caller holds it directly.
        addCompositeDisposable(Http.httpAcademyService.getAcademyNoteDetail(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<AcademyNoteDetailBean>(){
                override fun onSuccess(t: AcademyNoteDetailBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            }))
    }

    fun setLike(note_id: String, type: Int) {
        val map = HashMap<String, Any>()
        map["id"] = note_id
        map["type"] = type
        addCompositeDisposable(Http.httpAcademyService.setLikeNote(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    // The reload is only started here, so refreshLikes runs before the reloaded
                    // detail reaches initSuccess, not after it.
                    loadData(note_id, type)
                    mView.refreshLikes()
                }

                override fun onError(e: ApiException) {
                    // Like and comment failures both go to refreshFailure, so the callback alone
                    // does not say which action failed.
                    mView.refreshFailure(e.msg)
                }
            }))
    }

    /**
     * The comment text is sent unchanged under "comment"; this method does no empty or length
     * check.
     */
    fun addComment(note_id: String, input: String, type: Int) {
        val map = HashMap<String, Any>()
        map["id"] = note_id
        map["type"] = type
        map["comment"] = input
        addCompositeDisposable(Http.httpAcademyService.submitComment(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<BaseCommonBean>(){
                override fun onSuccess(t: BaseCommonBean) {
                    loadData(note_id, type)
                    mView.refreshComments()
                }

                override fun onError(e: ApiException) {
                    mView.refreshFailure(e.msg)
                }
            }))
    }

    fun del(note_id: String, type: Int) {
        val map = HashMap<String, Any>()
        map["id"] = note_id
        map["type"] = type
        addCompositeDisposable(Http.httpAcademyService.delNote(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<Any>() {
                // Only delSuccess is called here, with no reload of the detail.
                override fun onSuccess(t: Any) {
                    mView.delSuccess()
                }

                override fun onError(e: ApiException) {
                    mView.delFailure(e.msg)
                }
            }))
    }

    /**
     * Only chapter_id is sent to the server. book_id is just carried through to checkSuccess
     * together with chapter_id, and the response body is ignored.
     */
    fun checkAcademyBookState(chapter_id: String, book_id: String) {
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        addCompositeDisposable(Http.httpAcademyService.checkAcademyBookState(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :CommonSubscriber<Any>(){
                override fun onSuccess(t: Any) {
                    mView.checkSuccess(book_id, chapter_id)
                }

                override fun onError(e: ApiException) {
                    mView.checkFailure(e.msg)
                }
            }))
    }




}
