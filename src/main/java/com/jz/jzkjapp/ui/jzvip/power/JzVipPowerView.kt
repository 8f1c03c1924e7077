/*
 * Callbacks the presenter uses to deliver VIP data or an error message.
 */
package com.jz.jzkjapp.ui.jzvip.power

import com.jz.jzkjapp.model.VipUnbuyBean

interface JzVipPowerView {
    fun onVipUnBuyInfoSuccess(result: VipUnbuyBean)
    fun onShowToast(msg: String)
}
