package com.jz.jzkjapp.ui.main.community.interlocution

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Requests of 问答详情: the question and answer, the answer's comments (10 a page), likes of the
 * answer or of a comment, comments on the answer and replies to a comment. The writes report to
 * the callbacks the screen passes.
 */
class QuestionDetailActivityPresenter(private val mView: QuestionDetailActivityView) : BasePresenter() {

    /** The question [question_id] with its answer [answer_id] (empty: the answer the server picks). */
    fun getDataList(question_id: String, answer_id: String) {
        load(
            Http.httpCommunityService.getQuestionDetail(
                hashMapOf("question_id" to question_id, "answer_id" to answer_id)
            ),
            { mView.getListSuccess(it) },
            { mView.getFailure(it.msg) }
        )
    }

    /** Page [page] of the comments of the answer [answer_id]. */
    fun getCommentList(answer_id: String, page: Int) {
        load(
            Http.httpCommunityService.getAnswerCommentList(
                hashMapOf("answer_id" to answer_id, "page" to page, "limit" to PAGE_SIZE)
            ),
            { mView.getCommentList(it) },
            { mView.getCommentFail(it.msg) }
        )
    }

    /**
     * Likes, or takes back the like of, the answer [answer_id] or the comment [comment_id]; the
     * id not concerned is 0. The server toggles the user's like.
     */
    fun doPraiseOrNot(answer_id: Int, comment_id: Int, success: () -> Unit, failed: (String) -> Unit) {
        load(
            Http.httpCommunityService.answerPraise(
                hashMapOf("answer_id" to answer_id, "comment_id" to comment_id)
            ),
            { success() },
            { failed(it.msg) }
        )
    }

    /** Comments [content] on the answer [answer_id]; [anonymous] "1" hides the user's name. */
    fun submitAnswerQuestion(
        content: String,
        answer_id: String?,
        anonymous: String,
        success: () -> Unit,
        failed: (String) -> Unit
    ) {
        load(
            Http.httpCommunityService.submitAnswerComment(
                hashMapOf("answer_id" to (answer_id ?: ""), "content" to content, "no_name" to anonymous)
            ),
            { success() },
            { failed(it.msg) }
        )
    }

    /** Replies [content] to the comment [comment_id], to its reply [reply_id] when not 0. */
    fun submitCommentReply(
        content: String,
        comment_id: String?,
        reply_id: Int,
        success: () -> Unit,
        failed: (String) -> Unit
    ) {
        load(
            Http.httpCommunityService.submitCommentReply(
                hashMapOf("comment_id" to (comment_id ?: ""), "reply_id" to reply_id, "content" to content)
            ),
            { success() },
            { failed(it.msg) }
        )
    }

    companion object {
        /** The screen treats a page shorter than this as the last one. */
        const val PAGE_SIZE = 10
    }
}
