/*
 * Callbacks through which VipWriteAddressPresenter delivers each successful result; errors arrive
 * through onShowToast from BaseToastView.
 */
package com.jz.jzkjapp.ui.jzvip.address

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.PageLinkBean

interface VipWriteAddressView : BaseToastView {
    fun onAddressDefaultSuccess(result: LogisticsAddress)
    fun onAddPayAfterInfoSuccess()
    fun onPageLinkSuccess(result: PageLinkBean)
    fun onQrcodeSuccess(result: AfterBuyAddClassBean)

}
