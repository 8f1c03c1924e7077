/*
 * Success callback for AllReadPresenter's list request; failures arrive through onShowToast.
 */
package com.jz.jzkjapp.ui.jzvip.allread

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.AllReadBean

interface AllReadView : BaseToastView {
    fun onAllReadSuccess(result: AllReadBean)
}
