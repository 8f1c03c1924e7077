package com.jz.jzkjapp.ui.main.community.interlocution

import com.jz.jzkjapp.ui.main.community.interlocution.beans.CommentData
import com.jz.jzkjapp.ui.main.community.interlocution.beans.QuestionDetailData

/**
 * 问答详情: the question with the answer shown, a page of the answer's comments, or the error of
 * either request.
 */
interface QuestionDetailActivityView {

    fun getListSuccess(bean: QuestionDetailData)

    fun getCommentList(bean: CommentData)

    fun getFailure(msg: String)

    fun getCommentFail(msg: String)
}
