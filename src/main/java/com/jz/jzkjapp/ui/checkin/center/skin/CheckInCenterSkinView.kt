/*
 * Callbacks the presenter uses to hand loaded poster data, a save request or an error message to
 * the screen.
 */
package com.jz.jzkjapp.ui.checkin.center.skin

import com.jz.jzkjapp.model.CheckInCenterSkinBean

interface CheckInCenterSkinView {

    fun initSkinData(bean: CheckInCenterSkinBean)

    fun showPosterDialog(bean: CheckInCenterSkinBean, id: String)

    fun failure(msg: String?)
}
