package com.jz.jzkjapp.ui.academy.play

import com.jz.jzkjapp.model.AcademyInfoBean
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.PlayRecommendListBean

/**
 * 书院音频播放页: the chapter to play (or why it cannot be played), the current academy, the
 * chapters of a book of the play list and the recommendations under the player.
 */
interface AcademyPlayView {

    fun getPLayInfoSuccess(t: AcademyPlayInfoBean)

    fun getPlayInfoFailure(msg: String)

    fun getCurAcademySuccess(t: AcademyInfoBean)

    /** The chapters of the book [bookId] of the play list. */
    fun getChapterListSuccess(list: List<AcademyStudyPlanChapterBean>, bookId: String)

    fun getRecommendSuccess(list: List<PlayRecommendListBean>)

    fun failure(msg: String)
}
