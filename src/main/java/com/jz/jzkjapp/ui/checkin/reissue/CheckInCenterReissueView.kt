/*
 * Callbacks that the reissue presenter calls with loaded detail, dialog data for sharing, rules
 * and check-in, and error messages.
 */
package com.jz.jzkjapp.ui.checkin.reissue

import com.jz.jzkjapp.model.CheckInReissueBean

interface CheckInCenterReissueView {
    fun initReissueData(t: CheckInReissueBean)

    fun showInviteShareDialog(t: CheckInReissueBean.InviteShare)

    fun showCheckInDetailDialog(msg: String)

    fun showCheckInDialog(reissueUms: String, day: String, bigDay: String, time_type: String)

    fun failure(msg: String?)
}
