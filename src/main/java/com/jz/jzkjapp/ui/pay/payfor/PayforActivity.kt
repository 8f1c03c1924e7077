/*
 * Shows the pay-for-me screen for one order: it reads the order number from the intent, asks
 * PayforPresenter to load the order's details, and then fills in the avatar, product cover, name
 * and price. It also sets up a WeChat friend share and starts a one-second countdown to the
 * order's expiry. A failed load shows a toast and closes the screen. The countdown subscription is
 * held in one field, so it can be disposed before a new one starts, once it reaches zero, and in
 * onDestroy.
 */
package com.jz.jzkjapp.ui.pay.payfor

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.PayforDetailBean
import com.jz.jzkjapp.utils.ShareUtil
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.load

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_payfor.*

class PayforActivity : BaseActivity<PayforPresenter>(), PayforView {

    // Disposing this in all three places stops the timer from updating views after the countdown
    // ends or the screen closes.
    private var coutdown: Disposable? = null

    // Stays null when the extra is absent, and then sharing sends no statistic event.
    private var statisticType : String?=null

    companion object {
        const val STATISTIC_TYPE: String = "statistic_type"
    }

    override fun loadPresenter(): PayforPresenter {
        return PayforPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("找人代付")
        // A missing extra becomes an empty order number, which is still sent to the presenter.
        orderno = intent.getStringExtra("intent_info") ?: ""
        statisticType = intent.getStringExtra(STATISTIC_TYPE)
        // initSuccess dismisses this dialog; on failure the activity finishes instead.
        showLoadingDialog()
        mPresenter.loadData(orderno)
    }

    /** 记录订单号*/
    var orderno = ""

    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: PayforDetailBean) {
        // 加载数据
        dismissLoadingDialog()
        iv_payfor_userlogo.loadAvatar(t.avatarurl)
        iv_payfor_goods_logo.load(t.product_cover, 5)
        tv_payfor_goods_name.text = t.product_name
        tv_payfor_goods_price.text = "¥" + t.price
        tv_payfor_share.setOnClickListener {
            statisticType?.let {
                StatisticEvent.payTypeEvent("pay_success", 2,
                    it
                )
            }
            ShareUtil.shareWeChatFriend(
                this, "帮我支付一下，么么哒~",
                t.product_desc, t.app_share_link, t.product_cover
            )
        }

        coutdown?.dispose()
        // The initial delay of 0 shows the remaining time at once, and later ticks follow each
        // second; they are observed on the main thread because they write to views.
        coutdown = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 剩余秒数，过期后为负
                val l = (t.expired - System.currentTimeMillis() * 0.001).toLong()
                // The expiry is compared with the current time in seconds, and toLong drops the
                // fraction. For example, an expiry 3725.8 s away gives l = 3725.
                if (l > 0) {
                    setformatSeconds(l)
                } else {
                    //倒计时结束后，完成操作
                    coutdown?.dispose()
                    tv_payfor_hour.text = "00"
                    tv_payfor_minute.text = "00"
                    tv_payfor_second.text = "00"
                }
            }
    }

    override fun onDestroy() {
        coutdown?.dispose()
        super.onDestroy()
    }

    /**
     * 倒计时状态
     */
    private fun setformatSeconds(seconds: Long) {
        // Splits the seconds into two-digit hour, minute and second fields, and branches so the
        // higher fields show "00" for short spans.
        if (seconds <= 0) {
            tv_payfor_hour.text = "00"
            tv_payfor_minute.text = "00"
            tv_payfor_second.text = "00"
        } else if (seconds < 60) {
            tv_payfor_hour.text = "00"
            tv_payfor_minute.text = "00"
            tv_payfor_second.text = keepInt((seconds % 60).toString().toInt(), 2)
        } else if (seconds < 3600) {
            tv_payfor_hour.text = "00"
            // Below one hour the minutes are seconds / 60; for example, 125 gives 02 minutes and
            // 05 seconds.
            tv_payfor_minute.text = keepInt((seconds / 60).toString().toInt(), 2)
            tv_payfor_second.text = keepInt((seconds % 60).toString().toInt(), 2)
        } else {
            // Hours are not capped. For example, 3725 gives 3725/3600 = 1, (3725 % 3600)/60 = 2
            // and 3725 % 60 = 5, shown as 01:02:05.
            tv_payfor_hour.text = keepInt((seconds / 3600).toString().toInt(), 2)
            tv_payfor_minute.text = keepInt((seconds % 3600 / 60).toString().toInt(), 2)
            tv_payfor_second.text = keepInt((seconds % 60).toString().toInt(), 2)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_payfor
    }
}
