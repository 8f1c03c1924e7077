/*
 * Shows the user's wallet balance: each onResume asks MineWalletPresenter for wallet info, and
 * getInfoSuccess fills the amount, the tip text, the withdrawal-detail entry and the exchange
 * banner. The last result is kept in bean, which the exchange banner's click handler reads to pick
 * its target screen. Until the first successful load, bean is null and tapping the banner does
 * nothing. Other clicks open the detail, withdrawal-detail and help screens, and the "去使用" link in
 * the hint text opens MainActivity with isGotoHome set to true.
 */
package com.jz.jzkjapp.ui.main.mine.wallet

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.core.view.isVisible

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.model.MineWalletBean
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.mine.wallet.detail.WalletDetailActivity
import com.jz.jzkjapp.ui.main.mine.wallet.exchange.WalletExchangeActivity
import com.jz.jzkjapp.ui.main.mine.wallet.exchange.detail.WalletExchangeDetailActivity
import com.jz.jzkjapp.ui.main.mine.wallet.help.WalletHelpActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail.WithdrawalDetailActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_mine_wallet.*

/**
 *@Description: 零钱
 */
class MineWalletActivity : BaseActivity<MineWalletPresenter>(), MineWalletView, View.OnClickListener {
    override fun getLayout(): Int = R.layout.activity_mine_wallet
    override fun loadPresenter(): MineWalletPresenter = MineWalletPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("零钱")
        initListener()
        // Only the "去使用" part of the text is styled with color_5A6EA0 and made clickable.
        tv_mine_wallet_goto_used.setSpan("去使用", R.color.color_5A6EA0, false, object : ClickableSpan() {
            override fun onClick(widget: View) {

                this@MineWalletActivity.startAct(MainActivity::class.java, Bundle().apply { putBoolean("isGotoHome", true) })
            }

        })


    }

    // The wallet info is fetched again every time the screen returns to the foreground, so the
    // values are refreshed after a child screen closes.
    override fun onResume() {
        super.onResume()
        mPresenter.getWalletInfo()
    }
    // Holds the latest successful response and is replaced on every reload. It stays null until
    // the first request succeeds.
    private var bean: MineWalletBean? = null
    private fun initListener() {
        tv_mine_wallet_detail.onClick(this)
        tv_mine_wallet_withdrawal_detail.onClick(this)
        iv_mine_wallet_exchange.onClick(this)
        tv_mine_wallet_more.onClick(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_mine_wallet_detail->{
                startAct(WalletDetailActivity::class.java)
            }
            R.id.tv_mine_wallet_withdrawal_detail->{
                startAct(WithdrawalDetailActivity::class.java)
            }
            R.id.iv_mine_wallet_exchange->{
                // This branch is skipped while bean is null, so the banner does nothing before
                // data arrives.
                bean?.apply {
                    // A package_id of 0 opens the exchange screen. Any other id opens the exchange
                    // detail with that id as a string; for example, 12 is passed as "12" under the
                    // key "intent_id".
                    if(packageX.package_id==0){
                        this@MineWalletActivity.startAct(WalletExchangeActivity::class.java)
                    }else{
                        this@MineWalletActivity.startAct(WalletExchangeDetailActivity::class.java, Bundle().apply { putString("intent_id", packageX.package_id.toString()) })
                    }
                }

            }
            R.id.tv_mine_wallet_more->{
                startAct(WalletHelpActivity::class.java)
            }
        }
    }

    override fun getInfoSuccess(t: MineWalletBean) {
        bean = t
        tv_mine_wallet_count.text = t.total_money
        tv_mine_wallet_more.text = t.withdraw_tips
        // The entry depends on whether is_withdraw equals 1, so any other value, such as 0 or 2,
        // uses the hidden branch of viewShow.
        tv_mine_wallet_withdrawal_detail.viewShow(t.is_withdraw==1)
        iv_mine_wallet_exchange.viewShow(t.show_package==1)
        iv_mine_wallet_exchange.loadNoCorp(t.packageX.banner,5)
        // Any pulse left from an earlier load is stopped first, so a banner that is now hidden
        // does not keep animating, and a visible one restarts from scale 1.
        iv_mine_wallet_exchange.clearAnimation()
        // This check runs after viewShow, so it uses the visibility that show_package has just
        // set.
        if(iv_mine_wallet_exchange.isVisible){
            //在图片的中心点进行缩放，1-1.05-1，时长800，插值器为加速，无限重复，类型为2，重复
            val animation= ScaleAnimation(1.0f,1.05f,1.0f,1.05f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f).apply {
                duration=800
                interpolator= AccelerateInterpolator()
                repeatMode= Animation.REVERSE
                repeatCount= Animation.INFINITE
            }
            iv_mine_wallet_exchange.startAnimation(animation)
        }




    }

    // A failed load only shows a toast and keeps the values already on screen.
    override fun failure(msg: String?) {
        showToast(msg)
    }
}
