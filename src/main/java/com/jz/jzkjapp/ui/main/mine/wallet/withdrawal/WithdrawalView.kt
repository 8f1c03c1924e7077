/*
 * Lets WithdrawalPresenter hand a fetched wallet bean back to its screen.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.MineWalletBean

interface WithdrawalView : BaseCView {

    fun getInfoSuccess(t: MineWalletBean)

}
