/*
 * Callbacks that MineWalletPresenter uses to deliver the wallet result.
 */
package com.jz.jzkjapp.ui.main.mine.wallet

import com.jz.jzkjapp.model.MineWalletBean

interface MineWalletView {
    fun getInfoSuccess(t: MineWalletBean)
    fun failure(msg: String?)
}
