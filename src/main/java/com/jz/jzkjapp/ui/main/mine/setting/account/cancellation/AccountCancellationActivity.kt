/*
 * Shows the account cancellation screen. The user must tap the agreement row before the bottom
 * button is enabled, and that button opens a two-item bottom list. The first item opens an H5 page
 * at the URL handed to start(). The second item shows the cancellation agreement dialog, whose
 * action opens UnRegisterSuccessActivity.
 */
package com.jz.jzkjapp.ui.main.mine.setting.account.cancellation

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.widget.dialog.BottomListDialog2
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_account_cancellation.*

class AccountCancellationActivity :
    BaseActivity<AccountCancellationPresenter>(), AccountCancellationView {

    companion object {
        @JvmStatic
        fun start(context: Context?, url: String?) {
            // With a null context nothing is started, and no error is raised.
            context?.let {
                val bundle = Bundle()
                // The key "intent_url" must match the one read back in the first list option, or
                // that page opens with an empty URL.
                bundle.putString("intent_url", url)
                it.startAct(AccountCancellationActivity::class.java, bundle)
            }
        }
    }

    override fun loadPresenter(): AccountCancellationPresenter {
        return AccountCancellationPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_account_cancellation
    }

    override fun initViewAndData() {
        setNavBarTitle("注销账号")
        // The row starts unticked and the button starts disabled, so the list can only open after
        // the row has been tapped at least once.
        account_cancellation_tips_iv.isActivated = false
        bottom_tel_fl.isEnabled = false
        initListener()
    }

    private fun initListener() {
        account_cancellation_tips_ll.onClick {
            // The tick and the enabled state are each flipped on their own rather than one being
            // derived from the other. They stay in step only because both start false and are
            // always toggled together.
            account_cancellation_tips_iv.isActivated = !account_cancellation_tips_iv.isActivated
            bottom_tel_fl.isEnabled = !bottom_tel_fl.isEnabled
        }
        bottom_tel_fl.onClick {
            val bottomListDialog = BottomListDialog2.newInstance()
            val listString = ArrayList<String>()
            listString.add("致电客服注销")
            listString.add("自行申请注销")
            bottomListDialog.addData(listString)
                .setCallBack(object : BottomListDialog2.CallBack {
                    override fun onItemClick(position: Int, title: String) {
                        // The position follows the order of the strings added above. Reordering
                        // those strings changes which action each row runs.
                        when (position) {
                            0 -> {//致电客服注销
                                // A missing extra becomes an empty string before it is passed to
                                // the H5 page.
                                var url = intent.getStringExtra("intent_url")
                                this@AccountCancellationActivity.startH5Act("", url ?: "")
                            }
                            1 -> {//自行申请注销
                                CommonTipsDialog.newInstance().setData(
                                    "用户注销协议",
                                    getString(R.string.account_cancellation_msg),
                                    Gravity.START,
                                    "不同意",
                                    0,
                                    "同意",
                                    0,
                                    null,
                                    {
                                        // This activity itself sends no cancellation request. Its
                                        // only effect here is opening the result screen.
                                        this@AccountCancellationActivity.startAct(
                                            UnRegisterSuccessActivity::class.java
                                        )
                                    }
                                ).show(supportFragmentManager)
                            }
                        }
                    }
                }).show(supportFragmentManager)
        }
    }
}
