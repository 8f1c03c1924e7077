/*
 * Scholarship screen contract: BaseInitView's success and failure callbacks, typed to
 * WalletBonusBean.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.scholarship

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.WalletBonusBean

interface WithdrawalScholarShipView : BaseInitView<WalletBonusBean>
