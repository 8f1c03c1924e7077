/*
 * Drives the note detail screen: each method builds a parameter map, sends one request through
 * Http.httpMainService, applies RxAsyncTransformer and registers the subscription with
 * addCompositeDisposable. Results and error messages go back to the NoteDetailView given to the
 * constructor. After a like, unlike or comment succeeds, loadData runs again so the view gets new
 * note details. getCommentShareInfo returns its result through a caller-supplied block instead of
 * the view.
 */
package com.jz.jzkjapp.ui.note.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CommentShareInfoBean
import com.jz.jzkjapp.model.NoteDetailBean

/**
 *  帖子详情
 */
class NoteDetailPresenter(private val mView: NoteDetailView) : BasePresenter() {

    /**
     * Fetches the note with type 3. On success the NoteDetailBean goes to initSuccess, and on
     * failure the message goes to initFailure. NoteDetailView does not declare either callback, so
     * both come from BaseInitView.
     */
    fun loadData(note_id: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["type"] = 3
        addCompositeDisposable(Http.httpMainService.getNoteDetail(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<NoteDetailBean>() {
                override fun onSuccess(t: NoteDetailBean) {
                    mView.initSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.initFailure(e.msg)
                }
            })
        )
    }

    /**
     * Sends only note_id, with no type key, unlike loadData, addComment, del and
     * getCommentShareInfo.
     */
    fun setLike(note_id: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        addCompositeDisposable(Http.httpMainService.setLike(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    /**
                     *  点赞
                     */
                    loadData(note_id)
                    // The reload started by loadData reports its own result through initSuccess or
                    // initFailure, separately from this callback.
                    mView.refreshLikes()
                }

                // Like, unlike and comment failures all use refreshFailure, so the view gets the
                // same callback for each of them.
                override fun onError(e: ApiException) {
                    mView.refreshFailure(e.msg)
                }
            })
        )
    }

    /**
     * Posts the comment text under detail with type 3. The response is parsed as a NoteDetailBean
     * but only marks success; the note is then reloaded and refreshComments is called.
     */
    fun addComment(note_id: String, input: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["type"] = 3
        map["detail"] = input
        addCompositeDisposable(Http.httpMainService.addNoteComments(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<NoteDetailBean>() {
                override fun onSuccess(t: NoteDetailBean) {
                    /**
                     *  评论
                     */
                    loadData(note_id)
                    mView.refreshComments()
                }

                override fun onError(e: ApiException) {
                    mView.refreshFailure(e.msg)
                }
            })
        )
    }

    /**
     * Works like setLike but calls setUnLike: same single-key map, then a reload and refreshLikes
     * on success.
     */
    fun setUnLike(note_id: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        addCompositeDisposable(Http.httpMainService.setUnLike(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    /**
                     *  取消点赞
                     */
                    loadData(note_id)
                    mView.refreshLikes()
                }

                override fun onError(e: ApiException) {
                    mView.refreshFailure(e.msg)
                }
            })
        )
    }

    /**
     * Deletes the note and also sends the product_id and product_type strings exactly as passed
     * in. Unlike the like and comment calls, this does not reload; the view only gets delSuccess
     * or delFailure.
     */
    fun del(note_id: String, product_id: String, product_type: String) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["type"] = 3
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(Http.httpMainService.delNote(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    mView.delSuccess()
                }

                override fun onError(e: ApiException) {
                    mView.delFailure(e.msg)
                }
            })
        )
    }

    /**
     * The caller decides what to do with the share info through block, which runs only on success.
     */
    fun getCommentShareInfo(note_id: String, block: (CommentShareInfoBean) -> Unit) {
        val map = HashMap<String, Any>()
        map["note_id"] = note_id
        map["type"] = 3
        addCompositeDisposable(Http.httpMainService.getCommentShareInfo(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CommentShareInfoBean>() {
                override fun onSuccess(t: CommentShareInfoBean) {
                    block.invoke(t)
                }

                override fun onError(e: ApiException) {
                }
            })
        )

    }


}
