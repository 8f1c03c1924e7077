package com.jz.jzkjapp.ui.academy.home.guide

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Reports the guide steps of the academy's new-student guide (0 学生证, 1 加入班群, 2 开始学习).
 */
class AcademyGuidePresenter(private val mView: AcademyGuideView) : BasePresenter() {

    /** Marks step [state] as done; the view gets the same step back, the answer has no data. */
    fun setupGuide(state: Int) {
        load(
            Http.httpAcademyService.setupAcademyGuide(hashMapOf("state" to state)),
            { mView.setupSuccess(state) },
            { mView.failure(it.msg) }
        )
    }
}
