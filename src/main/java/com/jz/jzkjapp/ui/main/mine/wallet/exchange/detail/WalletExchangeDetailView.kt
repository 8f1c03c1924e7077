/*
 * Contract for the detail screen: BaseInitView's load callbacks plus one success callback for each
 * submission.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.exchange.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.WalletExchangeDetailBean

interface WalletExchangeDetailView: BaseInitView<WalletExchangeDetailBean> {
    fun submitSuccess()

    fun exchangeSuccess()
}
