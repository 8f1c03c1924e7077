/*
 * Hosts two withdrawal tabs in a tab pager, each backed by its own fragment. Wallet data is
 * fetched once during setup and again each time refreshData is called. Every successful response
 * comes back through getInfoSuccess and is pushed into both fragments.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal

import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.MineWalletBean
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.academy.WithdrawAcademyFragment
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.redpackage.WithdrawRedPackageFragment
import com.jz.jzkjapp.widget.view.CommonTabViewpager

class WithdrawalActivity : BaseActivity<WithdrawalPresenter>(), WithdrawalView {

    private val titles = listOf("书院零钱", "活动红包")
    /**
     * The order must match titles: index 0 is the academy tab and index 1 is the red-package tab,
     * and getInfoSuccess depends on these indexes.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getLayout(): Int = R.layout.activity_withdrawal

    override fun loadPresenter(): WithdrawalPresenter = WithdrawalPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle(getString(R.string.wallet_title))

        fragments.add(WithdrawAcademyFragment.newInstance())
        fragments.add(WithdrawRedPackageFragment.newInstance())
        findViewById<CommonTabViewpager>(R.id.withdraw_ctvp).setData(titles, fragments)
        findViewById<CommonTabViewpager>(R.id.withdraw_ctvp).setTabIsAdjustMode(true)
        mPresenter.getWalletInfo()
    }

    /**
     * Repeats the same request, and the result arrives through getInfoSuccess.
     */
    fun refreshData() {
        mPresenter.getWalletInfo()
    }

    /**
     * The as? casts skip a fragment of an unexpected type instead of throwing, and both tabs
     * receive the same bean.
     */
    override fun getInfoSuccess(t: MineWalletBean) {
        (fragments[0] as? WithdrawAcademyFragment)?.setData(t)
        (fragments[1] as? WithdrawRedPackageFragment)?.setData(t)
    }

}
