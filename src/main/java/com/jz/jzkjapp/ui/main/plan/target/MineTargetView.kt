/*
 * Callbacks the target presenter uses to hand results and error messages back.
 */
package com.jz.jzkjapp.ui.main.plan.target

import com.jz.jzkjapp.model.MineStampPeriodBean
import com.jz.jzkjapp.model.MineTargetBean

interface MineTargetView {
    fun getMineTargetSuccess(t: MineTargetBean)
    fun studySharePosterSuccess(t: MineStampPeriodBean)
    fun toast(msg: String)
}
