package com.jz.jzkjapp.ui.academy.activity.clockin

import com.jz.jzkjapp.model.AcademyActivityTaskBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CheckInCalendarBean
import com.jz.jzkjapp.model.CheckinStatusBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.SubmitCheckinBean

/**
 * 书院活动打卡页: the check-in calendar and status, the activity's tasks, the rules, the result of
 * a check-in, claimed task points and the page's share link.
 */
interface AcademyActivityClockInView {

    fun initCalendarSuccess(t: CheckInCalendarBean)

    fun initStatusSuccess(t: CheckinStatusBean)

    fun getTaskListSuccess(bean: AcademyActivityTaskBean)

    fun getTipsSuccess(t: CheckinTipsBean)

    fun failure(msg: String?)

    fun submitSuccess(t: SubmitCheckinBean?)

    fun submitFailure(msg: String?)

    fun receivePointsSuccess(bean: AcademyActivityTaskBean.ModalBean)

    fun getShareSuccess(bean: AcademyShareBean)
}
