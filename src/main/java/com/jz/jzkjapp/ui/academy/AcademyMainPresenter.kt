package com.jz.jzkjapp.ui.academy

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads the unread message count shown on the academy's message entry.
 */
class AcademyMainPresenter(private val mView: AcademyMainView) : BasePresenter() {

    fun getUnreadCount() {
        load(
            Http.httpMainService.getUnreadCount(hashMapOf()),
            { mView.initSuccess(it) },
            { mView.initFailure(it.msg) }
        )
    }
}
