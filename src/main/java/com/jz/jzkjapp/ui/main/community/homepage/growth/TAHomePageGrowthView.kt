/*
 * Callbacks the growth presenter calls with the stage result, a page of track items, or an error
 * message.
 */
package com.jz.jzkjapp.ui.main.community.homepage.growth

import com.jz.jzkjapp.model.TAHomePageGrowthStageBean
import com.jz.jzkjapp.model.TAHomePageGrowthTrackBean

/**
 * @Package:        com.jz.jzkjapp.ui.main.community.homepage.growth
 * @Description:    TA的主页成长墙view
 */
interface TAHomePageGrowthView {
    fun learnStageSuccess(t: TAHomePageGrowthStageBean)
    fun footMarkSuccess(bean: List<TAHomePageGrowthTrackBean>)
    fun toast(msg: String)
}
