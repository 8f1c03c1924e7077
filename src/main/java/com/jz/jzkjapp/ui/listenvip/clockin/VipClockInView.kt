/*
 * Callbacks VipClockInPresenter uses for calendar data, check-in outcome and load errors.
 */
package com.jz.jzkjapp.ui.listenvip.clockin

import com.jz.jzkjapp.model.VipCalendarInfoBean

interface VipClockInView {
    fun getCalendarInfoSuccess(bean: VipCalendarInfoBean, clockInSuccess: Boolean)

    fun clockInSuccess()

    fun clockInFailure()

    fun failure(msg: String)
}
