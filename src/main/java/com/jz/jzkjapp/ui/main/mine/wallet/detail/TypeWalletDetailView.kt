/*
 * Callbacks that TypeWalletDetailPresenter uses to deliver a loaded page or an error message.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.detail

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.WalletDetailListBean

interface TypeWalletDetailView : BaseCView {
    fun onWalletListSuccess(t: List<WalletDetailListBean>)
    fun onWalletListFail(msg: String)

}
