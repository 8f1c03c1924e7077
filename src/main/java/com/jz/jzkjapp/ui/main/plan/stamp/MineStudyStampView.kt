/*
 * Callbacks the stamp list screen gets from its presenter: loaded data or an error message.
 */
package com.jz.jzkjapp.ui.main.plan.stamp

import com.jz.jzkjapp.model.MineStudyStampBean

interface MineStudyStampView {

    fun growthMarkSuccess(t: MineStudyStampBean)

    fun toast(msg: String?)
}
