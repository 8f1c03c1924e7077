/*
 * Callbacks LivePresenter calls with parsed live details, refresh results, IM token outcomes and
 * error messages.
 */
package com.jz.jzkjapp.ui.live

import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.LiveInfoBean

interface LiveView {
    fun getLiveInfoSuccess(bean:LiveInfoBean)
    fun refreshSuccess(bean:LiveInfoBean,isChangeHead:Boolean)
    fun getIMTokenSuccess(bean:IMLoginBean)
    fun getIMTokenFailure(msg:String)
    fun failure(msg:String?)
}
