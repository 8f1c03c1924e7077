package com.jz.jzkjapp.ui.main.mine.case_.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Requests of a course case (学员案例): the case, its comments, a new comment, and liking and
 * collecting it. [setCaseId] names the case first.
 */
class CoursesCaseDetailPresenter(private val mView: CoursesCaseDetailView) : BasePresenter() {

    private var caseId = ""
    private var productId = ""

    /** 1 when opened from the case collection (MineCaseActivity), else -1. */
    private var from = -1

    fun setCaseId(caseId: String, productId: String, from: Int) {
        this.caseId = caseId
        this.productId = productId
        this.from = from
    }

    fun getDetail() {
        load(
            Http.httpMainService.getCaseDetail(
                hashMapOf("case_id" to caseId, "product_id" to productId, "from" to from)
            ),
            { mView.getDetailSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** Page [page] of the comments, newest first. */
    fun getCommentList(page: Int) {
        load(
            Http.httpMainService.getCaseCommentList(hashMapOf("case_id" to caseId, "page" to page)),
            { mView.getCommentListSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    fun submitComment(content: String) {
        if (content.isBlank()) {
            mView.commentFailure("请输入评论内容")
            return
        }
        load(
            Http.httpMainService.submitCaseComment(hashMapOf("case_id" to caseId, "content" to content)),
            { mView.commentSuccess(it) },
            { mView.commentFailure(it.msg) }
        )
    }

    /** Likes the case ([isLike]) or takes the like back. */
    fun submitLike(isLike: Boolean) {
        load(
            Http.httpMainService.caseLike(hashMapOf("case_id" to caseId, "status" to if (isLike) 1 else 0)),
            { mView.likeSuccess(isLike) },
            { mView.likeFailure(it.msg) }
        )
    }

    /** Collects the case ([isCollect]) or removes it from the collection. */
    fun submitCollect(isCollect: Boolean) {
        load(
            Http.httpMainService.caseCollect(hashMapOf("case_id" to caseId, "status" to if (isCollect) 1 else 0)),
            { mView.collectSuccess() },
            { mView.collectFailure(it.msg) }
        )
    }
}
