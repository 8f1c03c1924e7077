/*
 * Callbacks for page results and errors, plus reminder-subscription success.
 */
package com.jz.jzkjapp.ui.jzvip.history

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.VipHistoryBean

interface VipHistoryPushView:BaseInitView<VipHistoryBean> {

    fun openNotifySuccess()
}
