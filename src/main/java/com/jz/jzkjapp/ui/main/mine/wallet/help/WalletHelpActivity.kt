/*
 * Sets up a help screen with five tappable rows. One row opens the withdrawal screen. Three rows
 * open in-app web pages, each with a fixed address. One row shows a customer-service QR code
 * dialog. All wiring happens once, from initViewAndData, through initListener; the presenter is
 * created but none of this code calls it.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.help

import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.onClick
import com.jz.jzkjapp.extension.startH5Act

class WalletHelpActivity : BaseActivity<WalletHelpPresenter>(), WalletHelpView {

    override fun getLayout(): Int = R.layout.activity_wallet_help

    override fun loadPresenter(): WalletHelpPresenter = WalletHelpPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("帮助反馈")

        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_wallet_help_withdrawal).onClick {
            startAct(WithdrawalActivity::class.java)
        }

        findViewById<TextView>(R.id.tv_wallet_help_question_use).onClick {
            // The page title is read from the row's text at tap time, so changing the row's text
            // in the layout also changes the page title.
            startH5Act(findViewById<TextView>(R.id.tv_wallet_help_question_use).text.toString(), "https://shimo.im/docs/VXD3pqGPVJC3DTck/")
        }

        findViewById<TextView>(R.id.tv_wallet_help_question_get).onClick {
            startH5Act(findViewById<TextView>(R.id.tv_wallet_help_question_get).text.toString(), "https://shimo.im/docs/3hwhgjDtKrWC8QyH/")
        }

        findViewById<TextView>(R.id.tv_wallet_help_question_withdrawal).onClick {
            startH5Act(findViewById<TextView>(R.id.tv_wallet_help_question_withdrawal).text.toString(), "https://shimo.im/docs/PwJPhHR8QwqGQgQD/")
        }

        findViewById<TextView>(R.id.tv_wallet_help_kefu).onClick {
            val dialog = CourseInfoQrcodeDialog.newInstance()
            // A missing user profile or kf value falls back to an empty string, so qrcode is never
            // given null.
            val kf = LocalBeanInfo.userMainInfo?.kf ?: ""
            dialog.qrcode = kf
            // The dialog title holds a line break, so it shows on two lines.
            dialog.title = "保存图片，打开微信扫一扫\n联系客服"
            dialog.show(supportFragmentManager)
        }
    }

}
