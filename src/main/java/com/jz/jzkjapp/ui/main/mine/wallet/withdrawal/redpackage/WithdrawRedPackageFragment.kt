/*
 * Lets the user withdraw a red-packet balance in fixed amounts of 10, 30, 50 or 100. The host
 * passes a MineWalletBean to setData, which parses cash_packet into allCrash, fills the balance
 * texts and enables only the amounts the balance covers. Checking a radio button stores the amount
 * in submitCrash and enables the submit view. Clicking that view hands the amount to the presenter
 * as a string, and submitSuccess shows a toast and asks a WithdrawalActivity host to refresh.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.redpackage

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.MineWalletBean
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.fragment_withdraw_red_package.*

class WithdrawRedPackageFragment : BaseFragment<WithdrawRedPackagePresenter>(),WithdrawRedPackageView{
    // newInstance takes no arguments, so the balance arrives later through setData.
    companion object{
        @JvmStatic
        fun newInstance() = WithdrawRedPackageFragment()
    }
    private var submitCrash = 0
    // Starts below every threshold, so no amount is enabled until a cash_packet parses; for
    // example, a balance of 35 enables 10 and 30 but not 50 or 100.
    private var allCrash =  -1.0
    private var walletBean= MineWalletBean()

    override fun loadPresenter(): WithdrawRedPackagePresenter = WithdrawRedPackagePresenter(this)

    override fun getLayout(): Int = R.layout.fragment_withdraw_red_package

    override fun initViewAndData() {
        initListener()
    }

    // Writes to the synthetic views directly, so it must be called after the fragment's view has
    // been created.
    fun setData(data:MineWalletBean){
        walletBean = data
        try {
            allCrash = data.cash_packet.toDouble()
        }catch (t:Exception){
            // allCrash keeps its previous value when cash_packet can't be parsed
        }

        tv_withdrawal_redpackage_balance.text = resources.getString(R.string.crash_withdraw_tips,data.cash_packet)
        withdraw_redpackage_cannot_operation_tv.text = resources.getString(R.string.crash_withdraw_cannot_tips,data.pocket_money)
        withdraw_crash_10_rb.isEnabled =  allCrash >=10
        withdraw_crash_30_rb.isEnabled =  allCrash >=30
        withdraw_crash_50_rb.isEnabled =  allCrash >=50
        withdraw_crash_100_rb.isEnabled =  allCrash >=100
    }

    private fun initListener(){
        withdraw_crash_rg.setOnCheckedChangeListener { group, checkedId ->
            tv_withdrawal_redpackag.isEnabled = true
            // Any other checked id leaves submitCrash at its last value.
            when(checkedId){
                R.id.withdraw_crash_10_rb ->{
                    submitCrash = 10
                }
                R.id.withdraw_crash_30_rb ->{
                    submitCrash = 30
                }
                R.id.withdraw_crash_50_rb->{
                    submitCrash =50
                }
                R.id.withdraw_crash_100_rb->{
                    submitCrash =100
                }
            }
        }

        tv_withdrawal_redpackag.onClick {
            mPresenter.submit(submitCrash.toString())
        }

        withdrawal_redpackage_reason_tv.onClick {
            TipsDialog.newInstance().also {
                it.tips = "书院的零钱不可使用红包提现的方式转出，请使用书院零钱提现的方式进行转出。"
                it.btnConfirmText = "我知道了"
                it.title = "温馨提示"
                it.isViewShowCancelBtn = false
            }.show(childFragmentManager)
        }

    }

    override fun submitSuccess() {
        showToast("提现成功")
        // Only a WithdrawalActivity host is refreshed; any other host gets just the toast.
        val act = activity
        when(act){
            is WithdrawalActivity ->{
                act.refreshData()
            }
        }
    }
}
