/*
 * Callbacks the presenter uses to deliver a loaded profile or an error.
 */
package com.jz.jzkjapp.ui.main.community.homepage

import com.jz.jzkjapp.model.CommunityTAInfoBean

interface TAHomePageView {
    fun initUserInfoView(bean: CommunityTAInfoBean)
    fun errorMsg(msg: String)
}
