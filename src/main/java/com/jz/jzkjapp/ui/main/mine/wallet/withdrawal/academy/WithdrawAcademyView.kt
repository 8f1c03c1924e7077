/*
 * Callback the presenter uses to report a successful withdrawal.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.academy

import com.jz.jzkjapp.common.base.baseview.BaseCView

interface WithdrawAcademyView : BaseCView {
    fun submitSuccess()
}
