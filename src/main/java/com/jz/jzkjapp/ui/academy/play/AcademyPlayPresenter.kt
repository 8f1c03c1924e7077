package com.jz.jzkjapp.ui.academy.play

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Requests of the academy's audio player: the chapter's play info, the current academy, the
 * chapters of a book for the play list, and the recommendation slot with its click record.
 */
class AcademyPlayPresenter(private val mView: AcademyPlayView) : BasePresenter() {

    fun getAcademyPlay(chapter_id: String) {
        load(
            Http.httpAcademyService.getAcademyPlay(hashMapOf("chapter_id" to chapter_id)),
            { mView.getPLayInfoSuccess(it) },
            { mView.getPlayInfoFailure(it.msg) }
        )
    }

    fun getCurAcademy() {
        load(
            Http.httpAcademyService.getCurAcademy(hashMapOf()),
            { mView.getCurAcademySuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    fun getChapterList(book_id: String) {
        load(
            Http.httpAcademyService.getChapterList(hashMapOf("book_id" to book_id)),
            { mView.getChapterListSuccess(it, book_id) },
            { mView.failure(it.msg) }
        )
    }

    /** 产品推荐 of the book [book_id]. */
    fun getPlayRecommend(book_id: String) {
        load(
            Http.httpAcademyService.getPlayRecommend(hashMapOf("book_id" to book_id)),
            { mView.getRecommendSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** Records a tap on the recommendation [id]; a failure does not concern the user. */
    fun submitPlayRecommendRecord(id: String) {
        load(
            Http.httpAcademyService.submitPlayRecommendRecord(hashMapOf("id" to id)),
            {},
            {}
        )
    }
}
