package com.jz.jzkjapp.ui.main.community.interlocution

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.ui.main.community.interlocution.beans.ReplyList
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * Requests of the reply sheet of a comment (评论详情): the replies page by page, likes of the
 * comment or of a reply, and new replies. [destroy] cancels what is still running.
 */
class CommunityCommentReplyDetailManager {

    private val disposables = CompositeDisposable()

    /** Page [page] of the replies of the comment [comment_id], with the comment itself. */
    fun getReplyList(comment_id: String, page: Int, success: (ReplyList) -> Unit, failed: (String) -> Unit) {
        request(
            Http.httpCommunityService.getCommentReplyList(
                hashMapOf("comment_id" to comment_id, "page" to page, "limit" to 10)
            ),
            success,
            failed
        )
    }

    /** Likes, or takes back the like of, the comment or reply [id]. */
    fun doActionPraise(id: Int, success: () -> Unit, failed: (String) -> Unit) {
        request(
            Http.httpCommunityService.answerPraise(hashMapOf("comment_id" to id)),
            { success() },
            failed
        )
    }

    /**
     * Replies [content] to the comment [comment_id] (to its reply [reply_id] when not 0);
     * [anonymous] "1" hides the user's name.
     */
    fun submitQuestionComment(
        content: String,
        comment_id: String,
        reply_id: Int,
        anonymous: String,
        success: () -> Unit,
        failed: (String) -> Unit
    ) {
        request(
            Http.httpCommunityService.submitCommentReply(
                hashMapOf(
                    "comment_id" to comment_id,
                    "reply_id" to reply_id,
                    "content" to content,
                    "no_name" to anonymous
                )
            ),
            { success() },
            failed
        )
    }

    /** Cancels the running requests; their callbacks are not called any more. */
    fun destroy() {
        disposables.clear()
    }

    private fun <T> request(flowable: Flowable<BaseResult<T>>, success: (T) -> Unit, failed: (String) -> Unit) {
        disposables.add(
            flowable.compose(RxAsyncTransformer<T>())
                .subscribeWith(object : CommonSubscriber<T>() {
                    override fun onSuccess(t: T) {
                        success(t)
                    }

                    override fun onError(e: ApiException) {
                        failed(e.msg)
                    }
                })
        )
    }
}
