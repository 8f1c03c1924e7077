/*
 * Requests one page of the user's questions with limit PAGE_SIZE and passes the result, or the
 * error message, to MyQuestionView.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.question

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads the user's questions and answers, 10 a page.
 */
class MyQuestionPresenter(private val mView: MyQuestionView) : BasePresenter() {

    fun myQuestion(page: Int) {
        load(
            Http.httpCommunityService.myQuestion(hashMapOf("page" to page, "limit" to PAGE_SIZE)),
            { mView.initQuestionList(it) },
            { mView.errorMsg(it.msg) }
        )
    }

    companion object {
        /**
         * MyQuestionFragment compares each page's size with this value to tell whether another
         * page may exist.
         */
        const val PAGE_SIZE = 10
    }
}
