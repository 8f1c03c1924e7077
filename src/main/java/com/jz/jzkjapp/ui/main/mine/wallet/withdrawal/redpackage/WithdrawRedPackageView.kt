/*
 * Callback contract that the red-packet fragment implements for a successful withdrawal.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.redpackage

import com.jz.jzkjapp.common.base.baseview.BaseCView

interface WithdrawRedPackageView: BaseCView {
    fun submitSuccess()
}
