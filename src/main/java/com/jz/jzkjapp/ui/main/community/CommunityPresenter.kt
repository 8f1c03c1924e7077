package com.jz.jzkjapp.ui.main.community

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.melrenia.des.utils.LogUtil

/**
 * Loads the unread message count shown on the growth wall's message entry.
 */
class CommunityPresenter(private val mView: CommunityView) : BasePresenter() {

    /** A failure keeps the badge as it was. */
    fun getUnreadCount() {
        load(
            Http.httpMainService.getUnreadCount(hashMapOf()),
            { mView.getUnreadSuccess(it) },
            { LogUtil.e("CommunityPresenter", "getUnreadCount failed: ${it.msg}") }
        )
    }
}
