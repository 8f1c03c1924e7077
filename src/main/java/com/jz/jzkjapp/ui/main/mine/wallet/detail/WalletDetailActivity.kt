/*
 * Shows the wallet details as two tabs, each a TypeWalletDetailFragment for one fund type. The
 * fragments are added in the same order as titles, so "书院零钱" pairs with ACADEMY and "红包零钱" pairs
 * with RED_PACKAGE. The two lists are property initializers, so they already exist when
 * initViewAndData runs.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.detail

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.ui.main.mine.wallet.Type
import kotlinx.android.synthetic.main.activity_wallet_detail.*

/**
 *@Description: 零钱明细
 */
class WalletDetailActivity : BaseActivity<WalletDetailPresenter>(),WalletDetailView{
    override fun getLayout(): Int = R.layout.activity_wallet_detail

    override fun loadPresenter(): WalletDetailPresenter = WalletDetailPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("零钱明细")
        fragments.add(TypeWalletDetailFragment.newInstance(Type.ACADEMY))
        fragments.add(TypeWalletDetailFragment.newInstance(Type.RED_PACKAGE))
        wallet_detail_ctvp.setData(titles,fragments)
        wallet_detail_ctvp.tabIsAdjustMode = true
    }
    private val titles= listOf("书院零钱","红包零钱")
    private val fragments=mutableListOf<TypeWalletDetailFragment>()
}
