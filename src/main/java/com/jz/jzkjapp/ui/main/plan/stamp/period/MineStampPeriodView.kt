/*
 * Callbacks from the period presenter; isShare echoes the flag used for the request.
 */
package com.jz.jzkjapp.ui.main.plan.stamp.period

import com.jz.jzkjapp.model.MineStampPeriodBean

interface MineStampPeriodView {

    fun studySharePosterSuccess(t: MineStampPeriodBean, isShare: Boolean)

    fun toast(msg: String?)
}
