package com.jz.jzkjapp.ui.checkin.center

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.ui.checkin.center.fragment.CheckInCenterCheckInFragment
import com.jz.jzkjapp.ui.checkin.center.fragment.CheckInCenterFragment
import com.jz.jzkjapp.ui.checkin.center.fragment.CheckInCenterFunctionFragment
import com.melrenia.des.extension.viewGone

/**
 * 每日早晚签到（打卡中心）：承载 [CheckInCenterFragment]，并把其子页面、弹窗的操作
 * （签到、海报、排行分享、补签、提醒、埋点）转给它。
 * 从挑战活动进入时带 intent_act_id / intent_act_type，网页要求时带 key_auto_check_in 自动签到。
 */
class CheckInCenterActivity : BaseActivity<BasePresenter>(),
    CheckInCenterFragment.CheckInCenterListener,
    CheckInCenterCheckInFragment.CheckInListener,
    CheckInCenterFunctionFragment.CheckInFunctionListener {

    /** 当前签到海报的地址，由签到页在加载数据后告知。 */
    var poster: String? = null
        private set

    private val checkInFragment: CheckInCenterFragment? get() =
        supportFragmentManager.findFragmentById(R.id.fl_check_in) as? CheckInCenterFragment

    override fun getLayout(): Int = R.layout.activity_check_in_center

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        // 标题栏由签到页自己的沉浸式标题提供
        findViewById<View>(R.id.navbar).viewGone()
        findViewById<View>(R.id.ll_navbar).viewGone()
        showLoadingPage()
        if (checkInFragment == null) {
            replaceFrag(R.id.fl_check_in, CheckInCenterFragment.newInstance())
        }
    }

    /** 从补签、海报等页面回来时刷新签到数据。 */
    override fun onRestart() {
        super.onRestart()
        checkInFragment?.refreshCheckInData()
    }

    override fun setPoster(poster: String?) {
        this.poster = poster
    }

    override fun showPosterDialog() {
        checkInFragment?.showPosterDialog()
    }

    override fun checkIn() {
        checkInFragment?.checkIn()
    }

    override fun showInviteRankDialog() {
        checkInFragment?.showInviteRankDialog()
    }

    /** 签到提醒已在日历中开启：同步页面上的提醒开关。 */
    fun openNotify() {
        checkInFragment?.openNotify()
    }

    /** 补签漏签的一天（日历中点了可补签的日子）。 */
    fun clickYesterdayReissue() {
        checkInFragment?.clickYesterdayReissue()
    }

    fun statisticsDailyCheckinClick(moduleName: String?, buttonName: String?) {
        checkInFragment?.statisticsDailyCheckinClick(moduleName = moduleName, buttonName = buttonName)
    }

    fun statisticsDailyCheckinPopClick(popName: String?, buttonName: String?, isReCheckin: String? = null) {
        checkInFragment?.statisticsDailyCheckinPopClick(popName, buttonName, isReCheckin)
    }

    companion object {
        /**
         * 打开签到页（需登录）；[actId] / [actType] 为进入时所在的挑战活动，空串表示没有。
         */
        @JvmStatic
        fun start(context: Context?, actId: String = "", actType: String = "") {
            context ?: return
            val bundle = Bundle()
            bundle.putString("intent_act_id", actId)
            bundle.putString("intent_act_type", actType)
            context.startActByAuth(CheckInCenterActivity::class.java, bundle)
        }
    }
}
