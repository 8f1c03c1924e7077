/*
 * Presenter bound to WalletDetailView; it holds the view and sends no requests.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class WalletDetailPresenter(private val mView: WalletDetailView) : BasePresenter()
