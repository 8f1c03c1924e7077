package com.jz.jzkjapp.ui.main.home

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.melrenia.des.utils.LogUtil

/**
 * Loads the home's columns and the unread message count of its message entry.
 */
class HomePresenter(private val mView: HomeView) : BasePresenter() {

    fun getNavigationTab() {
        load(
            Http.httpNewContentService.getHomeNavigationTab(hashMapOf()),
            { mView.getNavigationSuccess(it) },
            { mView.getNavigationFailure(it.msg) }
        )
    }

    /** A failure keeps the badge as it was. */
    fun getUnreadCount() {
        load(
            Http.httpMainService.getUnreadCount(hashMapOf()),
            { mView.getUnreadSuccess(it) },
            { LogUtil.e("HomePresenter", "getUnreadCount failed: ${it.msg}") }
        )
    }
}
