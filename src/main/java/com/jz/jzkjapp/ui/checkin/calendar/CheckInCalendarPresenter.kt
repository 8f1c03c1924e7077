package com.jz.jzkjapp.ui.checkin.calendar

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * 签到日历：按月加载签到记录，开启每日签到提醒。
 */
class CheckInCalendarPresenter(private val mView: CheckInCalendarView) : BasePresenter() {

    /**
     * 加载 [year] 年 [month] 月（1–12）的签到日历；结果连同所请求的年月交给页面，
     * 页面据此设置标题，而不依赖回包的先后。
     */
    fun signCalendar(year: Int, month: Int) {
        val map = HashMap<String, Any>()
        map["year"] = year
        map["month"] = month
        load(Http.httpCheckInService.signCalendar(map), {
            mView.onSignCalendarSuccess(it, year, month)
        }, {
            mView.onSignCalendarFail(it.msg)
        })
    }

    /** 开启每天早晚的签到提醒。 */
    fun setDailyReceive() {
        val map = HashMap<String, Any>()
        map["is_open"] = "1"
        load(Http.httpCheckInService.setDailyReceive(map), {
            mView.setDailyReceiveSuccess()
        }, {
            mView.setDailyReceiveFail(it.msg)
        })
    }
}
