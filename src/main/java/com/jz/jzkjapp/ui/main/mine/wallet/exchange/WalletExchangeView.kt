/*
 * Contract for the list screen: only BaseInitView's success and failure callbacks, typed to the
 * list.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.exchange

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.WalletExchangeListBean

interface WalletExchangeView: BaseInitView<List<WalletExchangeListBean>>
