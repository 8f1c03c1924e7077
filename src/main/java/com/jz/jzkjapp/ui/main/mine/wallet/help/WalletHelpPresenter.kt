/*
 * Holds the help view but defines no requests or logic.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.help

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class WalletHelpPresenter(private val mView: WalletHelpView) : BasePresenter() {
}
