/*
 * Defines the callbacks CheckInPresenter reports to; page-load and submit results come through
 * BaseInitView and BaseSubmitView typed to CheckinPageBean and SubmitCheckinBean. Status and clock
 * rule have only success methods here, because their failures arrive through initFailure.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CheckInCalendarBean
import com.jz.jzkjapp.model.CheckinPageBean
import com.jz.jzkjapp.model.CheckinStatusBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.SubmitCheckinBean

interface CheckInView : BaseInitView<CheckinPageBean>, BaseSubmitView<SubmitCheckinBean> {
    fun getTipsSuccess(t: CheckinTipsBean)
    fun getTipsFailure(msg: String)
    fun initStatusSuccess(t: CheckinStatusBean)
    fun initCalendarSuccess(t: CheckInCalendarBean)
    fun initCalendarFailure(msg: String)
    fun getShareSuccess(t: AcademyShareBean)
    fun getShareFailure(msg: String)

    /**
     * 获取打卡规则成功
     */
    fun getClockRuleSuccess(bean: AcademyRuleBean)
}
