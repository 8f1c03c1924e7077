/*
 * Lets the user withdraw from the academy pocket-money balance, checking the typed amount on each
 * edit and passing it to the presenter. The host calls setData with wallet data, which parses the
 * balance used by the "all" shortcut and the over-balance check. Until a balance has parsed,
 * allBalance stays negative and both of those are skipped. A successful submit asks the host
 * WithdrawalActivity to refresh its data.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.academy

import android.text.Editable
import android.text.TextWatcher

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.MineWalletBean
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.MoneyValueFilter
import kotlinx.android.synthetic.main.fragment_withdraw_academy.*

class WithdrawAcademyFragment : BaseFragment<WithdrawAcademyPresenter>(), WithdrawAcademyView {

    // Public and replaced on each setData call; only pocket_money and cash_packet are read here.
    var walletBean = MineWalletBean()
    private var allBalance = -1.0 //零钱余额，未解析前为 -1

    companion object {
        @JvmStatic
        fun newInstance() = WithdrawAcademyFragment()
    }

    override fun getLayout() = R.layout.fragment_withdraw_academy

    override fun loadPresenter() = WithdrawAcademyPresenter(this)

    override fun initViewAndData() {
        initListener()
    }

    fun setData(data: MineWalletBean) {
        walletBean = data;
        // If pocket_money does not parse, the exception is dropped and allBalance keeps its old
        // value, which is -1 on the first call.
        try {
            allBalance = data.pocket_money.toDouble()
        } catch (e: Exception) {
        }
        tv_withdrawal_balance_all.viewVisible()
        tv_withdrawal_balance.viewVisible()
        // Formats the resource with the raw pocket_money text, not the parsed number.
        tv_withdrawal_balance.text = getString(R.string.academy_withdraw_tips, walletBean.pocket_money)
        withdrawal_cannot_operation_tv.text = getString(R.string.academy_withdraw_cannot_tips, walletBean.cash_packet)
    }

    private fun initListener() {
        tv_withdrawal.onClick {
            // Sends the text as typed; only the enabled state set by the watcher below gates this.
            mPresenter.submit(edt_withdrawal.text.toString())
        }
        tv_withdrawal_balance_all.onClick {
            if (allBalance >= 0) {
                edt_withdrawal.setText(allBalance.toString())
                // Moves the cursor to the end so further typing appends to the filled amount.
                edt_withdrawal.setSelection(edt_withdrawal.text.toString().length)
            }
        }
        // Consuming every long press stops the field's default long-press handling.
        edt_withdrawal.setOnLongClickListener { true }
        // Assigning a new array replaces any filters the layout set.
        edt_withdrawal.filters = arrayOf(MoneyValueFilter())
        edt_withdrawal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // Empty text disables the button, then falls through to show the balance row
                    // and hide the tip.
                    if (edt_withdrawal.text.toString().length > 0) {
                        val input = edt_withdrawal.text.toString().toDouble();
                        // Checks run in order and the first failure wins. With balance 500 and
                        // input 800, the over-balance tip shows. With balance 2000 and input 1500,
                        // the balance check passes and the 1000 limit applies.
                        if (input < 1) {
                            ll_withdrawal_balance.viewGone()
                            tv_withdrawal_tips.viewVisible()
                            tv_withdrawal_tips.text = "请输入1元以上的金额"
                            tv_withdrawal.isEnabled = false
                            return
                        }
                        if (allBalance >= 0 && input > allBalance) {
                            ll_withdrawal_balance.viewGone()
                            tv_withdrawal_tips.viewVisible()
                            tv_withdrawal_tips.text = "输入金额超过零钱余额"
                            tv_withdrawal.isEnabled = false
                            return
                        }
                        if (input > 1000) {
                            ll_withdrawal_balance.viewGone()
                            tv_withdrawal_tips.viewVisible()
                            tv_withdrawal_tips.text = "不可提现大于1000元"
                            tv_withdrawal.isEnabled = false
                            return
                        }
                        // The comparisons are strict, so exactly 1 or exactly 1000 is accepted.
                        tv_withdrawal.isEnabled = true
                    } else {
                        tv_withdrawal.isEnabled = false
                    }
                    ll_withdrawal_balance.viewVisible()
                    tv_withdrawal_tips.viewGone()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        withdrawal_reason_tv.onClick {
            val dialog = TipsDialog.newInstance()
            dialog.tips = "通过活动等方式赚取到的零钱，不可通过书院零钱的提现方式转出。"
            dialog.btnConfirmText = "我知道了"
            dialog.title = "温馨提示"
            dialog.isViewShowCancelBtn = false
            dialog.show(childFragmentManager)
        }
    }

    override fun submitSuccess() {
        showToast("提现成功")
        // The safe cast yields null under any other host, and then nothing refreshes.
        val activity = activity as? WithdrawalActivity?
        activity?.refreshData()
    }
}
