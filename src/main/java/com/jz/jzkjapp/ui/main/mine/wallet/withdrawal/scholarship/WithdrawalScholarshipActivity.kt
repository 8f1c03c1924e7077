/*
 * Shows the scholarship balance and an explanation page, loading both through the presenter when
 * the screen starts and again on refreshData. Its button opens WithdrawalActivity.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.scholarship

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.WalletBonusBean
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_withdrawal_scholarship.*

class WithdrawalScholarshipActivity : BaseActivity<WithdrawalScholarShipPresenter>(),
    WithdrawalScholarShipView {

    override fun getLayout(): Int = R.layout.activity_withdrawal_scholarship

    override fun loadPresenter(): WithdrawalScholarShipPresenter =
        WithdrawalScholarShipPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("奖学金")
        mPresenter.getData()
        tv_withdrawal_scholarship_btn.setOnClickListener {
            startAct(WithdrawalActivity::class.java)
        }
    }

    fun refreshData() = mPresenter.getData()


    override fun initFailure(msg: String?) {
        showToast(msg)
    }

    // A null result is ignored. commitAllowingStateLoss lets the explain page be swapped in even
    // when the response arrives after the activity has saved its state, where a plain commit would
    // throw. The amount is shown with a ¥ prefix.
    override fun initSuccess(t: WalletBonusBean?) {
        t?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_withdrawal_scholarship_content,H5PageFragment.newInstance(it.explain))
                .commitAllowingStateLoss()
            tv_withdrawal_scholarship_number.text = "¥"+it.money

        }
    }
}
