/*
 * Callbacks from the meet presenter: a page of results on success, or an error message.
 */
package com.jz.jzkjapp.ui.main.community.homepage.meet

import com.jz.jzkjapp.model.TAHomePageMeetBean

/**
 * @Package:        com.jz.jzkjapp.ui.main.community.homepage.meet
 * @Description:    TA的主页遇见view
 */
interface TAHomePageMeetView {
    fun meetSuccess(bean: TAHomePageMeetBean)
    fun toast(msg: String)
}
