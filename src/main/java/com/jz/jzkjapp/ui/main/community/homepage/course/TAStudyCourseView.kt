/*
 * Callbacks the study-course presenter calls: one for each kind of successful request, plus
 * errorMsg for any failure.
 */
package com.jz.jzkjapp.ui.main.community.homepage.course

import com.jz.jzkjapp.model.CommunityTAMedalBean
import com.jz.jzkjapp.model.PurchasedListBean

interface TAStudyCourseView {

    fun initTAMedalView(t: CommunityTAMedalBean)
    fun errorMsg(msg:String)
    fun getLastLearnSuccess(list: List<PurchasedListBean>)
}
