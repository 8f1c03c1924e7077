package com.jz.jzkjapp.ui.main.community

import com.jz.jzkjapp.model.UnReadBean

/**
 * 成长墙 tab: the unread message count for its message entry.
 */
interface CommunityView {

    fun getUnreadSuccess(bean: UnReadBean)
}
