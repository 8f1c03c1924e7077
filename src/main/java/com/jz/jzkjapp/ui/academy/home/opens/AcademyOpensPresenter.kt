package com.jz.jzkjapp.ui.academy.home.opens

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads the study plan of the academy home (开学后) and the chapters of a book when its row is
 * opened.
 */
class AcademyOpensPresenter(private val mView: AcademyOpensView) : BasePresenter() {

    /** 全部计划 / 回顾课程. */
    fun getStudyPlan() {
        load(
            Http.httpAcademyService.getStudyPlan(hashMapOf()),
            { mView.getListSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /**
     * The chapters of [book_id]; the positions only travel back with the answer so the view can
     * put the chapters under the right plan and book.
     */
    fun getChapterList(book_id: String, planPosition: Int, bookPosition: Int) {
        load(
            Http.httpAcademyService.getChapterList(hashMapOf("book_id" to book_id)),
            { mView.getChapterListSuccess(it, planPosition, bookPosition) },
            { mView.failure(it.msg) }
        )
    }
}
