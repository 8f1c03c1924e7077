/*
 * Hosts two tabs of withdrawal records. Each tab is a TypeWithdrawalDetailFragment built for type
 * 0 or type 1, and both are passed to the tab pager together with their titles.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import kotlinx.android.synthetic.main.activity_withdrawal_detail.*

class WithdrawalDetailActivity : BaseActivity<WithdrawalDetailPresenter>(), WithdrawalDetailView {

    // Titles are matched to fragments by position, so this order must match the order in which the
    // fragments are added.
    private val titles = listOf("书院零钱", "红包零钱")
    private val fragments: MutableList<TypeWithdrawalDetailFragment> = mutableListOf()

    override fun getLayout(): Int = R.layout.activity_withdrawal_detail

    override fun loadPresenter(): WithdrawalDetailPresenter = WithdrawalDetailPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("零钱提现记录")

        fragments.add(TypeWithdrawalDetailFragment.newInstance(0))
        fragments.add(TypeWithdrawalDetailFragment.newInstance(1))

        withdrawal_detail_ctvp.setData(titles, fragments)
        // Called after setData has added the tabs.
        withdrawal_detail_ctvp.setTabIsAdjustMode(true)
    }

}
