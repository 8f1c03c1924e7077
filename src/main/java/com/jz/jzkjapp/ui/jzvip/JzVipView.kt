/*
 * Callbacks that JzVipPresenter uses to return VIP info, partner data, error messages and the
 * result of setting a reminder.
 */
package com.jz.jzkjapp.ui.jzvip

import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.JzVipPartnerBean

interface JzVipView {

    fun onVipInfoSuccess(result: JzVipBean)
    fun onShowToast(msg: String)
    fun vipPartnerSuccess(result: JzVipPartnerBean)
    fun vipPartnerFailed(msg: String)
    fun openNotifySuccess(position: Int, productId: String, productType: String)
}
