/*
 * Callbacks through which the presenter hands the stage detail, the ranking list or an error
 * message back to the screen.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.fragment

import com.jz.jzkjapp.model.VipAccompanyMyStageBean
import com.jz.jzkjapp.model.VipAccompanyStageRankBean

/**
 * VIP陪学-学习阶段
 */
interface VipAccompanyLearnStageView {

    fun getDetailSuccess(bean:VipAccompanyMyStageBean)

    fun getListSuccess(bean:VipAccompanyStageRankBean)

    fun failure(msg:String)
}
