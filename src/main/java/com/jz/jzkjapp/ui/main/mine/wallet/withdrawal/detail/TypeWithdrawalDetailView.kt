/*
 * Callbacks the presenter uses to hand list results, errors and cancel success back to the
 * fragment.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.WithdrawalListBean

interface TypeWithdrawalDetailView : BaseCView {
    fun getListSuccess(list: List<WithdrawalListBean>)
    fun failure(msg: String)
    fun cancelSuccess()
}
