package com.jz.jzkjapp.ui.live.base

import com.jz.jzkjapp.model.LiveInfoBean

/**
 * Result of looking up which room a live opens in.
 */
interface SwitchLiveView {

    fun getLiveInfoSuccess(bean: LiveInfoBean)

    fun getLiveInfoFailure(msg: String?)
}
