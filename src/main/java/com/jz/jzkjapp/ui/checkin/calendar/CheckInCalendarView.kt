package com.jz.jzkjapp.ui.checkin.calendar

import com.jz.jzkjapp.model.SignCalendarBean

/**
 * 签到日历弹窗：某月的签到日历、补签后的刷新与签到提醒的开启结果。
 */
interface CheckInCalendarView {

    /** [year] 年 [month] 月的日历；[result] 的 list 为当月每天的签到状态。 */
    fun onSignCalendarSuccess(result: SignCalendarBean, year: Int, month: Int)

    fun onSignCalendarFail(msg: String)

    /** 在别处签到或补签成功后，重新加载当前显示的月份。 */
    fun onCheckInSuccess()

    fun onCheckInFail(msg: String)

    /** 每日签到提醒已开启。 */
    fun setDailyReceiveSuccess()

    fun setDailyReceiveFail(msg: String)
}
