/*
 * Callbacks for the stage rank page: my stage detail, one page of the rank list, or a failure
 * message.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.rank

import com.jz.jzkjapp.model.VipAccompanyMyStageBean
import com.jz.jzkjapp.model.VipAccompanyStageRankBean

/**
 * VIP 陪学成长等级页：我的等级与等级排行榜。
 */
interface VipAccompanyStageRankView {

    fun getDetailSuccess(bean: VipAccompanyMyStageBean)

    fun getListSuccess(bean: VipAccompanyStageRankBean)

    fun failure(msg: String)
}
