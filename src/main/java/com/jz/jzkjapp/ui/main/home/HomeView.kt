package com.jz.jzkjapp.ui.main.home

import com.jz.jzkjapp.model.HomeNavigateTabBean
import com.jz.jzkjapp.model.UnReadBean

/**
 * 首页 tab: the columns of the home (导航栏) and the unread message count.
 */
interface HomeView {

    fun getNavigationSuccess(bean: HomeNavigateTabBean)

    fun getNavigationFailure(msg: String)

    fun getUnreadSuccess(bean: UnReadBean)
}
