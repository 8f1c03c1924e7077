package com.jz.jzkjapp.ui.main.mine.case_.detail

import com.jz.jzkjapp.model.CaseCommentListBean
import com.jz.jzkjapp.model.CaseDetailBean

/**
 * 案例详情: the case, its comments page by page, and the results of liking, collecting and
 * commenting.
 */
interface CoursesCaseDetailView {

    fun getDetailSuccess(bean: CaseDetailBean)

    fun failure(msg: String?)

    fun likeSuccess(isLike: Boolean)

    fun likeFailure(msg: String?)

    fun collectSuccess()

    fun collectFailure(msg: String?)

    fun commentSuccess(bean: CaseCommentListBean.ListBean)

    fun commentFailure(msg: String?)

    fun getCommentListSuccess(bean: CaseCommentListBean)
}
