package com.jz.jzkjapp.widget.dialog.share

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.CommunityTopicCommentDetailBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The growth-wall requests used outside a presenter (the hot-topic header, the replies sheet):
 * liking a post or a comment, replying, and paging through a comment's replies. Results come back
 * through the lambdas; [destroy] drops every request still running.
 */
class CommunityCommentNoteManager {

    private val disposables = CompositeDisposable()

    /** Likes (or unlikes) post [noteId]. */
    fun communityHandpickNoteLike(
        noteId: String?,
        success: (CommunityLikeBean) -> Unit,
        fail: (String) -> Unit
    ) {
        like(hashMapOf<String, Any?>().apply { noteId?.let { put("note_id", it) } }, success, fail)
    }

    /** Likes (or unlikes) comment [commentId]. */
    fun communityHandpickNoteLike(
        commentId: String?,
        like: (CommunityLikeBean) -> Unit,
        fail: (String) -> Unit,
        isComment: Boolean = true
    ) {
        like(hashMapOf<String, Any?>().apply { commentId?.let { put(if (isComment) "comment_id" else "note_id", it) } }, like, fail)
    }

    private fun like(params: HashMap<String, Any?>, success: (CommunityLikeBean) -> Unit, fail: (String) -> Unit) {
        disposables.add(
            Http.getHttpCommunityService().communityHandpickNoteLike(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
                    override fun onSuccess(t: CommunityLikeBean) = success(t)
                    override fun onError(e: ApiException) = fail(e.msg ?: "")
                })
        )
    }

    /**
     * Posts [inputContent] as a reply to post [noteId] or, when given, to comment [commentId];
     * [anonymous] "1" hides the author's name.
     */
    fun communityHandpickNoteComment(
        inputContent: String,
        noteId: String?,
        commentId: String?,
        anonymous: String,
        comment: (CommunityCommentBean) -> Unit,
        fail: (String) -> Unit
    ) {
        val params = hashMapOf<String, Any?>(
            "detail" to inputContent,
            "no_name" to anonymous
        )
        noteId?.let { params["note_id"] = it }
        commentId?.let { params["comment_id"] = it }
        disposables.add(
            Http.getHttpCommunityService().communityHandpickNoteComment(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityCommentBean>() {
                    override fun onSuccess(t: CommunityCommentBean) = comment(t)
                    override fun onError(e: ApiException) = fail(e.msg ?: "")
                })
        )
    }

    /**
     * Page [page] of the replies to comment [commentId] (with the comment itself). [limit] asks for
     * more replies on the page so a reply further down can be shown; null uses the usual page size.
     */
    fun communityTopicDetail(
        page: Int,
        commentId: String,
        limit: Int?,
        success: (CommunityTopicCommentDetailBean) -> Unit,
        fail: (String) -> Unit
    ) {
        val params = hashMapOf<String, Any>(
            "comment_id" to commentId,
            "page" to page,
            "limit" to maxOf(limit ?: PAGE_SIZE, PAGE_SIZE)
        )
        disposables.add(
            Http.getHttpCommunityService().communityCommentDetail(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityTopicCommentDetailBean>() {
                    override fun onSuccess(t: CommunityTopicCommentDetailBean) = success(t)
                    override fun onError(e: ApiException) = fail(e.msg ?: "")
                })
        )
    }

    /** Cancels every request still running; their callbacks are not called. */
    fun destroy() {
        disposables.clear()
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
