/*
 * Builds and drives the profile tab of the main screen: the user header, VIP card, study counters,
 * wallet list, academy card, promotion entry and settings links. On every resume or re-show,
 * refreshLoginStatusView either resets the page to a logged-out state or shows cached user info
 * and asks MinePresenter for fresh data. The presenter answers through the MineView callbacks
 * below, which fill the views and store mineDataBean and currentAcademy. Click handlers later read
 * that stored state. Most clicks first send a JZ_PersonalCenterClick analytics event with a
 * module_name and button_name, then open another screen or H5 page.
 */
package com.jz.jzkjapp.ui.main.mine

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.startAcademyH5Act
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.GuideActivityShareBean
import com.jz.jzkjapp.model.MineAcademyItemBean
import com.jz.jzkjapp.model.MineDataBean
import com.jz.jzkjapp.model.MineWalletItemBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.WalletBonusBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.activity.points.AcademyPointsActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.mine.credit.CreditActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.adapter.MineVipDescAdapter
import com.jz.jzkjapp.ui.adapter.MineWalletAdapter
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.MainAdViewListener
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.mine.cert.MineCertActivity
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.ui.main.mine.feedback.FeedbackActivity
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.ui.main.mine.medal.MedalListActivity
import com.jz.jzkjapp.ui.main.mine.mynote.MyNotesActivity
import com.jz.jzkjapp.ui.main.mine.setting.SettingActivity
import com.jz.jzkjapp.ui.main.mine.studydata.StudyDataActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.scholarship.WithdrawalScholarshipActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.CheckDialogUtils
import com.jz.jzkjapp.utils.rlv.ScrollSpeedLinearLayoutManger
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.ChangeAcademyDialog
import com.jz.jzkjapp.widget.view.AcademyItemView
import com.jz.jzkjapp.widget.view.NoScrollRecyclerView
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.SystemUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Gives the Sensors Analytics SDK the page title it records for this fragment's screen events.
 */
@SensorsDataFragmentTitle(title = "个人中心-首页")
class NewMineFragment : BaseFragment<MinePresenter>(), MineView {

    /**
     * Set only when the host activity implements MainAdViewListener; otherwise it stays null.
     */
    private var adViewListener: MainAdViewListener? = null

    /**
     * Last result of getDataSuccess, or null before the first load and after logout. The
     * exchange-center click and the academy-change dialog do nothing while it is null.
     */
    internal var mineDataBean: MineDataBean? = null

    /**
     * Last user info passed to initSuccess.
     */
    private var userMainInfoBean: UserMainInfoBean? = null

    /**
     * Layout resource returned by getLayout for the base fragment to inflate.
     */
    private val layout = R.layout.fragment_mine_new

    /**
     * Academy shown on the academy card. getDataSuccess picks it, and every academy click passes
     * it to gotoAcademy.
     */
    private var currentAcademy: MineDataBean.MineAcademyBean? = null

    /**
     * The presenter is built with this fragment as its MineView, so its results come back through
     * the override callbacks below.
     */
    override fun loadPresenter(): MinePresenter {
        return MinePresenter(this)
    }

    override fun getLayout(): Int {
        return layout
    }

    /** The views of this tab's layout, looked up in the fragment's view as the calls below read them. */
    private fun <T : View?> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * Keeps the host as the ad listener only when it implements the interface, so a different host
     * leaves the field null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainAdViewListener) {
            adViewListener = context
        }
    }

    /**
     * Created in initViewAndData. refreshLoginStatusView, getDataSuccess and getScholarshipSuccess
     * all use it, so none of them may run before that.
     */
    private lateinit var walletAdapter: MineWalletAdapter

    /**
     * Wallet rows in display order: coupon, change, scholarship, beans. Clicks and data callbacks
     * find a row by comparing its title with the R.string.mine_wallet_* texts. If a literal here
     * stops matching its string resource, that row neither opens a page nor shows a count.
     */
    private val walletList = mutableListOf(
        MineWalletItemBean(
            R.mipmap.icon_mine_new_coupon, "优惠券", ""
        ),
        MineWalletItemBean(
            R.mipmap.icon_mine_new_wallet, "零钱", ""
        ),
        MineWalletItemBean(
            R.mipmap.icon_mine_new_scholarship, "奖学金", ""
        ),
        MineWalletItemBean(
            R.mipmap.icon_mine_new_bean, "知豆", ""
        ),
    )

    /**
     * Starts with three built-in selling points. refreshLoginStatusView replaces them with the
     * user's vip_text when that list is non-empty.
     */
    internal val mMineVipDescAdapter =
        MineVipDescAdapter(mutableListOf("千本好书无限畅听", "50门课程免费学", "大额神券免费送"))

    /**
     * Wires every click target and list once. It then asks the host to refresh its config dialog
     * and requests the filing number. Login-dependent content is filled later by
     * refreshLoginStatusView from onResume.
     */
    override fun initViewAndData() {

        // Posted so the padding runs after the view is attached. The host MainActivity's status
        // bar height is then added to the 10dp top padding. With any other host, 0 is used.
        findViewById<LinearLayout>(R.id.ll_mine_content_root)?.post {
            findViewById<LinearLayout>(R.id.ll_mine_content_root)
                ?.setPadding(
                    (10f.dpToPx()),
                    (10f.dpToPx() + ((activity as? MainActivity)?.mStatusBarHeight ?: 0)),
                    (10f.dpToPx()),
                    (10f.dpToPx())
                )
            // The title bar gets only the status bar height as top padding, so it sits below the
            // status bar over the scroll content.
            findViewById<LinearLayout>(R.id.ll_mine_title_root)?.setPadding(
                0, (activity as? MainActivity)?.mStatusBarHeight ?: 0, 0, 0
            )
        }

        // Fades the title bar in as the page scrolls.
        findViewById<NestedScrollView>(R.id.sv_mine).setOnScrollChangeListener {
                _: NestedScrollView?,
                _: Int,
                scrollY: Int,
                _: Int,
                _: Int ->
            findViewById<LinearLayout>(R.id.ll_mine_title_root)?.let { view ->
                view.post {
                    // Alpha grows linearly over the first 220 px. For example, scrollY 110 gives
                    // 0.5, and any scrollY of 220 or more gives 1.
                    view.alpha = if (scrollY >= 220) 1f else (scrollY / 220f)
                }
            }
        }

        // In the dev environment, a long press on the avatar while logged in copies the login
        // token to the clipboard.
        findViewById<ImageView>(R.id.iv_mine_avatar).setOnLongClickListener {
            if (RunEnvironmentConfig.isDevEnvironment && LocalRemark.isLogin) {
                SystemUtil.copy(context, LocalRemark.getRemark(LocalRemark.KEY_TOKEN))
                showToast("已复制token到剪切板")
            }
            // Returning true consumes the long press, so the avatar's click handler does not also
            // fire.
            true
        }

        // Each handler below follows the same order: an optional login-start event, then the
        // JZ_PersonalCenterClick event with module and button names, then navigation.
        findViewById<TextView>(R.id.tv_mine_goto_feedback).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "帮助与反馈")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "系统设置")
            trackProperty.put("button_name", "帮助反馈")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startActByAuth(this@NewMineFragment, FeedbackActivity::class.java)
        }

        findViewById<TextView>(R.id.tv_mine_goto_service).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "联系客服")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "系统设置")
            trackProperty.put("button_name", "联系客服")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            // Opens the customer-service page from the cached user info. An absent URL becomes an
            // empty string. refreshLoginStatusView hides this link when that URL is empty or the
            // user is logged out.
            this@NewMineFragment.startH5Act(
                "", LocalBeanInfo.getUserMainInfo()?.hx_customer_srv_url.orEmpty()
            )
        }

        // Settings opens through startAct, without the startActByAuth wrapper used by the study
        // and wallet entries.
        findViewById<TextView>(R.id.tv_mine_goto_setting).onClick {
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "系统设置")
            trackProperty.put("button_name", "设置")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startAct(this@NewMineFragment, SettingActivity::class.java)
        }

        // The avatar, nickname and home-page button all track the same event and route through
        // startTAHomePageActivity.
        findViewById<ImageView>(R.id.iv_mine_avatar).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "立即登录")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "主页")
            trackProperty.put("button_name", "个人主页")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startTAHomePageActivity()
        }
        findViewById<ShapeTextView>(R.id.tv_mine_homepage).onClick {
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "主页")
            trackProperty.put("button_name", "个人主页")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startTAHomePageActivity()
        }

        // Shows the cached avatar right away. initSuccess reloads it with loadAvatar once fresh
        // user info arrives, and logout replaces it with the default drawable.
        findViewById<ImageView>(R.id.iv_mine_avatar).loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)


        // Logged out, the nickname reads "立即登录". Tapping it then reaches the login screen through
        // startTAHomePageActivity.
        findViewById<TextView>(R.id.tv_mine_nickname).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "立即登录")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "主页")
            trackProperty.put("button_name", "个人主页")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startTAHomePageActivity()
        }

        // The four study-data tiles open their pages through startActByAuth. Their counters are
        // filled by getDataSuccess and reset to "-" on logout.
        findViewById<LinearLayout>(R.id.ll_mine_study_time).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "学习时长")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "学习数据")
            trackProperty.put("button_name", "学习时长")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startActByAuth(this@NewMineFragment, StudyDataActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.ll_mine_note).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "我的创作")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "学习数据")
            trackProperty.put("button_name", "我的创作")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startActByAuth(this@NewMineFragment, MyNotesActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.ll_mine_certificate).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "学习证书")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "学习数据")
            trackProperty.put("button_name", "学习证书")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startActByAuth(this@NewMineFragment, MineCertActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.ll_mine_achievement).onClick {
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "成就勋章")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "学习数据")
            trackProperty.put("button_name", "成就勋章")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startActByAuth(this@NewMineFragment, MedalListActivity::class.java)
        }

        // 进入H5
        findViewById<TextView>(R.id.tv_mine_goto_setting).setOnLongClickListener {
            // Only in the dev environment: a long press on settings asks for a URL in a dialog and
            // opens it with startAdAct.
            if (RunEnvironmentConfig.isDevEnvironment) {
                val et = EditText(context)
                AlertDialog.Builder(context).setTitle("请输入链接").setView(et)
                    .setPositiveButton("跳转") { _, _ ->
                        this@NewMineFragment.startAdAct("测试", et.text.toString())
                    }.show()
            }
            // Consumes the long press in every environment, so the settings click does not also
            // fire after a long press.
            true
        }
        // refreshLoginStatusView keeps this link hidden while logged out.
        findViewById<TextView>(R.id.tv_mine_goto_logistics).onClick {
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "系统设置")
            trackProperty.put("button_name", "订单物流")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startActByAuth(this@NewMineFragment, LogisticsActivity::class.java)
        }

        //阅读推广
        findViewById<ShapeConstraintLayout>(R.id.scl_mine_distribute).onClick {
            // The plain entry and the image entry share one handler. distributeStatus shows at
            // most one of the two.
            clickDistribute()
        }
        findViewById<ImageView>(R.id.iv_mine_distribute).onClick {
            clickDistribute()
        }

        //去知豆商城
        findViewById<ShapeConstraintLayout>(R.id.scl_mine_peas_shop).onClick {
            // The same PeasShopMainActivity is opened from the wallet's bean row, with a different
            // intent_title.
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "知豆")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "活动专区")
            trackProperty.put("button_name", "知豆商城")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)

            // intent_title is read by the opened shop screen as its title.
            val bundle = Bundle()
            bundle.putString("intent_title", "知豆商城")
            startActByAuth(this, PeasShopMainActivity::class.java, bundle)
        }

        //去发票中心
        findViewById<TextView>(R.id.tv_mine_invoice_center).onClick {
            // Logged-out users are sent to login, and the invoice link is not opened.
            if (!LocalRemark.isLogin) {
                startLoginAct(this@NewMineFragment, false)
                return@onClick
            }
            // Opens nothing when the cached user info or its invoice link is null. initSuccess
            // also hides this entry in that case.
            LocalBeanInfo.getUserMainInfo()?.link_invoice_center?.let {
                this@NewMineFragment.startH5Act(
                    "", it
                )
            }
        }

        //去兑换中心
        findViewById<TextView>(R.id.tv_mine_exchange_code).onClick {
            // Does nothing until getDataSuccess has stored data, which includes the whole
            // logged-out period, because logout sets mineDataBean to null.
            val mWBean = this.mineDataBean ?: return@onClick
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "系统设置")
            trackProperty.put("button_name", "兑换中心")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            this@NewMineFragment.startH5Act(
                "", mWBean.exchange_center.orEmpty()
            )
        }

        // VIP续费
        findViewById<ShapeTextView>(R.id.btn_mine_vip).onClick {
            // The event's button name matches the text refreshLoginStatusView puts on the button:
            // renew for a logged-in VIP, open otherwise.
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "VIP")
            trackProperty.put(
                "button_name", if (LocalRemark.isLogin && LocalBeanInfo.getUserIsVip()) "立即续费" else "立即开通"
            )
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            // The event is tracked before this check, so it is also recorded for logged-out taps.
            if (!LocalRemark.isLogin) {
                startLoginAct(this@NewMineFragment, false)
                return@onClick
            }
            // Stops silently when no user info is cached.
            val mUserMainInfo = LocalBeanInfo.getUserMainInfo() ?: return@onClick
            // vip_status 1 or 2 opens the detail page with renew_product_id. Any other status
            // passes vip_skin in that same argument position.
            if (mUserMainInfo.user_info.vip_status == 1 || mUserMainInfo.user_info.vip_status == 2) {
                VipDetailActivity.start(
                    this@NewMineFragment.context,
                    mUserMainInfo.renew_product_id.orEmpty(),
                    mUserMainInfo.product_type.orEmpty()
                )
            } else {
                VipDetailActivity.start(
                    this@NewMineFragment.context,
                    mUserMainInfo.vip_skin.orEmpty(),
                    mUserMainInfo.product_type.orEmpty()
                )
            }
        }

        //早晚安签到
        findViewById<ShapeConstraintLayout>(R.id.scl_mine_check_in).onClick {
            // Morning and evening check-in center; its counters live elsewhere.
            SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "签到")
            val trackProperty = JSONObject()
            trackProperty.put("module_name", "活动专区")
            trackProperty.put("button_name", "早晚安签到")
            SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
            startActByAuth(this@NewMineFragment, CheckInCenterActivity::class.java)
        }

        //VIP介绍
        findViewById<NoScrollRecyclerView>(R.id.rlv_mine_vip_desc_without_vip).adapter =
            mMineVipDescAdapter
        // This fixed layout manager type is required, because getVipDescJob casts to
        // ScrollSpeedLinearLayoutManger to drive the auto-scroll.
        findViewById<NoScrollRecyclerView>(R.id.rlv_mine_vip_desc_without_vip).layoutManager =
            ScrollSpeedLinearLayoutManger(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }

        // The adapter holds walletList itself, so changing a row's count and then notifying
        // updates the displayed row.
        walletAdapter = MineWalletAdapter(walletList)
        // Change animations are turned off so notifyItemChanged from getScholarshipSuccess redraws
        // the row without the default cross-fade.
        findViewById<RecyclerView>(R.id.rlv_mine_wallet).adapter = walletAdapter
        (findViewById<RecyclerView>(R.id.rlv_mine_wallet).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // position indexes walletList directly, since the adapter was built on the same list.
        walletAdapter.setOnItemClickListener { _, _, position ->
            val title = walletList[position].title
            // Rows are dispatched by title rather than by position, so reordering walletList keeps
            // each row's action.
            if (title == getString(R.string.mine_wallet_coupon)) {
                SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "优惠券")
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "我的钱包")
                trackProperty.put("button_name", "优惠券")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                val bundle = Bundle()
                bundle.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
                startActByAuth(this@NewMineFragment, CouponListMainActivity::class.java, bundle)
            } else if (title == getString(R.string.mine_wallet_wallet)) {
                SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "零钱")
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "我的钱包")
                trackProperty.put("button_name", "零钱")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                startActByAuth(this@NewMineFragment, WithdrawalActivity::class.java)
            } else if (title == getString(R.string.mine_wallet_scholarship)) {
                SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "奖学金")
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "我的钱包")
                trackProperty.put("button_name", "奖学金")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                startActByAuth(this@NewMineFragment, WithdrawalScholarshipActivity::class.java)
            } else if (title == getString(R.string.mine_wallet_bean)) {
                SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "知豆")
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "我的钱包")
                trackProperty.put("button_name", "知豆")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                val bundle = Bundle()
                bundle.putString("intent_title", "知豆")
                startActByAuth(this@NewMineFragment, PeasShopMainActivity::class.java, bundle)
            }
        }

        // Every academy action runs through gotoAcademy with currentAcademy. The presenter's
        // setAcademySuccess then picks the screen from the clicked item's title.
        findViewById<AcademyItemView>(R.id.mine_academy_item_view).setOnAcademyClickListener(object :
            AcademyItemView.OnAcademyClickListener {
            // The four item callbacks differ only in the tracked button name. The destination
            // comes from bean.title in setAcademySuccess.
            override fun onCalendarClick(bean: MineAcademyItemBean) {
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "个人书院")
                trackProperty.put("button_name", "打卡日历")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                gotoAcademy(currentAcademy, bean)
            }

            override fun onPointClick(bean: MineAcademyItemBean) {
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "个人书院")
                trackProperty.put("button_name", "我的积分")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                gotoAcademy(currentAcademy, bean)
            }

            override fun onCreditClick(bean: MineAcademyItemBean) {
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "个人书院")
                trackProperty.put("button_name", "我的学分")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                gotoAcademy(currentAcademy, bean)
            }

            override fun onHandbookClick(bean: MineAcademyItemBean) {
                val trackProperty = JSONObject()
                trackProperty.put("module_name", "个人书院")
                trackProperty.put("button_name", "学生手册")
                SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
                gotoAcademy(currentAcademy, bean)
            }

            // A click on the card itself sends an empty MineAcademyItemBean and is not tracked.
            // Unless that bean's default title equals one of the four item strings,
            // setAcademySuccess takes its final branch.
            override fun onAcademyItemClick() {
                gotoAcademy(currentAcademy, MineAcademyItemBean())
            }

            // Only offered once data has loaded. The dialog lists my_academy and reports the
            // choice to AcademyChangeListener, which gets both the data and this fragment.
            override fun onAcademyChangeClick() {
                mineDataBean?.run {
                    val dialog = ChangeAcademyDialog.newInstance()
                    dialog.onChangeListener = AcademyChangeListener(this, this@NewMineFragment)
                    dialog.setData(this.my_academy)
                    dialog.show(childFragmentManager)
                }
            }
        })

        // Also called whenever the tab is shown again, in onHiddenChanged.
        refreshConfigDialog()
        // 备案号
        mPresenter.appRecordNumber()
    }

    /**
     * Logged out, it opens login with the flag true, unlike the other entries, which pass false.
     * Logged in without a cached user_id, it does nothing.
     */
    private fun startTAHomePageActivity() {
        if (!LocalRemark.isLogin) {
            startLoginAct(this@NewMineFragment, true)
            return
        }
        val userId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id ?: return
        TAHomePageActivity.start(requireContext(), userId.toString())
    }

    // 点击阅读推广
    private fun clickDistribute(): Boolean {
        // Tracking happens before the login check, so logged-out taps are also counted.
        SensorsAnalyticsEvent.loginStartEvent("个人中心-首页", "阅读推广")
        val trackProperty = JSONObject()
        trackProperty.put("module_name", "活动专区")
        trackProperty.put("button_name", "阅读推广")
        SensorsAnalyticsEvent.track("JZ_PersonalCenterClick", trackProperty)
        // Returns true when the user was sent to login, and false otherwise, including when no
        // distribute config exists.
        if (!LocalRemark.isLogin) {
            startLoginAct(this@NewMineFragment, false)
            return true
        }
        // Without an activity_config.distribute entry, nothing opens and no remark is saved.
        val userMainInfo = LocalBeanInfo.getUserMainInfo()
        userMainInfo?.activity_config?.distribute?.run {
            this@NewMineFragment.startH5Act("", link)
            // Saves red_time under "key_dialog_04" plus the user id. distributeStatus compares
            // against this key, so the red dot disappears at its next run once the stored value
            // equals red_time.
            if (LocalBeanInfo.getUserMainInfo()?.user_info != null) {
                LocalRemark.remark(
                    red_time.toString(),
                    "key_dialog_04" + LocalBeanInfo.getUserMainInfo()?.user_info?.user_id
                )
            }
        }
        return false
    }

    /**
     * Does nothing without a current academy. An academy with is_vip 1 only shows a toast. Other
     * academies go to the presenter, which calls back setAcademySuccess or setAcademyFailuer.
     */
    private fun gotoAcademy(bean: MineDataBean.MineAcademyBean?, itemBean: MineAcademyItemBean) {
        if (bean == null) {
            return
        }
        if (bean.is_vip == 1) {
            showToast("请前往微信学习")
            return
        }
        mPresenter.setAcademy(bean, itemBean)
    }

    /**
     * Refreshing on every resume picks up login, logout or VIP changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        refreshLoginStatusView()
    }

    /**
     * Requested at the end of getDataSuccess. Only the scholarship row changes, so only that
     * position is notified.
     */
    override fun getScholarshipSuccess(bean: WalletBonusBean) {
        walletList.firstOrNull { it.title == getString(R.string.mine_wallet_scholarship) }?.run {
            this.count = "${bean.money}元"
            walletAdapter.notifyItemChanged(walletList.indexOf(this))
        }
    }

    /**
     * Tab switches hide and show this fragment without resuming it, so the same refresh as
     * onResume runs here, plus the host's config dialog.
     */
    override
    fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshLoginStatusView()
            refreshConfigDialog()
        }
    }

    /** 刷新登录状态和vip状态视图 */
    private fun refreshLoginStatusView() {
        // An empty vip_text keeps the adapter's current lines instead of blanking the list.
        LocalBeanInfo.getUserMainInfo()?.vip_text?.let {
            if (it.isNotEmpty()) {
                mMineVipDescAdapter.setList(it)
            }
        }
        // Customer service is shown only for a logged-in user whose cached info has a service URL.
        findViewById<TextView>(R.id.tv_mine_goto_service).viewShow(
            !LocalBeanInfo.getUserMainInfo()?.hx_customer_srv_url
                .isNullOrEmpty() && LocalRemark.isLogin
        )
        // Logged in: the cached user info is drawn at once, then fresh page data and user info are
        // requested. Their callbacks overwrite what is drawn here.
        if (LocalRemark.isLogin) {
            LocalBeanInfo.getUserMainInfo()?.let { initSuccess(it) }
            mPresenter.getMineData()
            mPresenter.initUserData()
        } else {
            // Logged out: entries needing an account are hidden and counters become "-".
            findViewById<TextView>(R.id.tv_mine_invoice_center).viewGone()
            findViewById<TextView>(R.id.tv_mine_exchange_code).viewGone()
            findViewById<ImageView>(R.id.iv_mine_vip_label).viewGone()
            findViewById<ImageView>(R.id.iv_mine_avatar).loadDrawableRes(R.mipmap.icon_def_avatar)
            findViewById<TextView>(R.id.tv_mine_nickname).text = "立即登录"
            findViewById<AcademyItemView>(R.id.mine_academy_item_view).viewGone()
            // Clearing the data makes the exchange-center and academy-change clicks do nothing
            // until the next getDataSuccess.
            mineDataBean = null
            findViewById<TextView>(R.id.tv_mine_study_time_count).text = "-"
            findViewById<TextView>(R.id.tv_mine_note_count).text = "-"
            findViewById<TextView>(R.id.tv_mine_certificate_count).text = "-"
            findViewById<TextView>(R.id.tv_mine_achievement_count).text = "-"
            findViewById<TextView>(R.id.tv_mine_vip_desc_with_vip).text = ""
            // Every wallet count is blanked, so all rows are redrawn rather than one.
            walletList.forEach { it.count = "" }
            walletAdapter.notifyDataSetChanged()
        }
        // The expiry line and the selling-point list are mutually exclusive. Only a logged-in VIP
        // sees the expiry line.
        findViewById<TextView>(R.id.tv_mine_vip_desc_with_vip).viewShow(
            LocalRemark.isLogin && LocalBeanInfo.getUserIsVip()
        )
        findViewById<NoScrollRecyclerView>(R.id.rlv_mine_vip_desc_without_vip).viewShow(
            !LocalRemark.isLogin || !LocalBeanInfo.getUserIsVip()
        )
        findViewById<ShapeTextView>(R.id.btn_mine_vip).text = if (LocalRemark.isLogin
            && LocalBeanInfo.getUserIsVip()
        ) "立即续费" else "立即开通"
        findViewById<ShapeTextView>(R.id.tv_mine_homepage).viewShow(LocalRemark.isLogin)
        findViewById<TextView>(R.id.tv_mine_user_id).viewShow(LocalRemark.isLogin)
        findViewById<TextView>(R.id.tv_mine_goto_logistics).viewShow(LocalRemark.isLogin)

        // Auto-scroll runs only while the selling-point list is visible. It is cancelled for a
        // logged-in VIP and restarted otherwise.
        if (LocalRemark.isLogin && LocalBeanInfo.getUserIsVip()) {
            mJobVipDesc?.cancel()
            mJobVipDesc = null
        } else {
            getVipDescJob()
        }

        // 阅读推广配置
        distributeStatus()
    }

    /**
     * Decides which promotion entry to show from the cached distribute config.
     */
    private fun distributeStatus() {
        // Delayed 300 ms on the entry view. The block returns early when the fragment has no
        // activity or the activity is already destroyed.
        findViewById<ShapeConstraintLayout>(R.id.scl_mine_distribute).postDelayed({
            val act = activity
            // act?.isDestroyed != false is true both for a null activity and for a destroyed one.
            if (act?.isDestroyed != false) return@postDelayed

            // Without a distribute config, all three promotion views are made invisible in the run
            // block below.
            LocalBeanInfo.getUserMainInfo()?.activity_config?.distribute?.run {
                // The entry flag counts as on only when it is exactly the string "1".
                val isShowEntry = is_show_entry == "1"
                val isShowCover = center_cover.isNullOrEmpty().not()
                val isShowLink = link.isNullOrEmpty().not()
                // 无封面图时显示默认入口，有封面图时显示图片入口
                findViewById<ShapeConstraintLayout>(R.id.scl_mine_distribute).apply {
                    // Plain entry: flag on, link present and no cover. With a cover, the image
                    // entry below takes over, so at most one entry shows.
                    if (isShowEntry && !isShowCover && isShowLink) viewVisible()
                    else viewInvisible()
                }
                // Image entry: flag on, link present and cover present. The cover is loaded with
                // the argument 8.
                findViewById<ImageView>(R.id.iv_mine_distribute).apply {
                    if (isShowEntry && isShowCover && isShowLink) {
                        viewVisible()
                        loadNormal(center_cover, 8)
                    } else {
                        viewInvisible()
                    }
                }
                // The red dot needs a visible entry with a link, a cached user, a non-zero
                // red_time, and a stored remark that differs from red_time. For example, red_time
                // 5 with 3 stored shows the dot, and clickDistribute then stores 5.
                findViewById<View>(R.id.v_mine_distribute_point).viewShow(
                    isShowEntry && isShowLink && LocalBeanInfo.getUserMainInfo()?.user_info != null
                            && red_time != 0 && LocalRemark.getRemark(
                        "key_dialog_04" + LocalBeanInfo.getUserMainInfo()?.user_info?.user_id
                    ).toJZInt() != red_time
                )
            } ?: run {
                // The config is absent, so neither entry nor the dot is shown.
                findViewById<ShapeConstraintLayout>(R.id.scl_mine_distribute).viewInvisible()
                findViewById<ImageView>(R.id.iv_mine_distribute).viewInvisible()
                findViewById<View>(R.id.v_mine_distribute_point).viewInvisible()
            }
        }, 300)
    }

    /**
     * Fills counters, wallet rows and the academy card from page data. It stores the bean for
     * later clicks and then asks for scholarship data.
     */
    override fun getDataSuccess(bean: MineDataBean) {
        findViewById<TextView>(R.id.tv_mine_note_count).text = bean.note_count ?: ""
        findViewById<TextView>(R.id.tv_mine_study_time_count).text = bean.listen_len ?: ""
        findViewById<TextView>(R.id.tv_mine_achievement_count).text = bean.medal.total_num ?: ""
        findViewById<TextView>(R.id.tv_mine_certificate_count).text = bean.certificate_count ?: ""

        // Change is shown as a price plus "元", coupons as a count plus "张", and beans as a count
        // plus "个". A null bean count shows 0.
        walletList.firstOrNull {
            it.title == getString(R.string.mine_wallet_wallet)
        }?.run {
            this.count = bean.total_money.toPrice() + "元"
        }
        walletList.firstOrNull {
            it.title == getString(R.string.mine_wallet_coupon)
        }?.run {
            this.count = "${bean.ticket_count}张"
        }
        walletList.firstOrNull {
            it.title == getString(R.string.mine_wallet_bean)
        }?.run {
            this.count = "${bean.user_beans ?: 0}个"
        }
        walletAdapter.notifyDataSetChanged()

        // The academy card appears only when the user has at least one academy.
        findViewById<AcademyItemView>(R.id.mine_academy_item_view).viewShow(bean.my_academy.isNotEmpty())
        if (bean.my_academy.isNotEmpty()) {
            // One academy uses the ONE layout. Two or more use CHANGE, which goes with the
            // change-academy dialog.
            if (bean.my_academy.size == 1) {
                findViewById<AcademyItemView>(R.id.mine_academy_item_view).setType(AcademyItemView.ShowType.ONE)
            } else {
                findViewById<AcademyItemView>(R.id.mine_academy_item_view).setType(AcademyItemView.ShowType.CHANGE)
            }
            // Reselects the academy whose product_id matches the saved
            // LocalSetting.mineAcademyProductId.
            val checkIndex =
                bean.my_academy.indexOfFirst { "${it.product_id}" == LocalSetting.mineAcademyProductId }
            // With no match, the first academy is used. For example, saved id "12" with ids [7,
            // 12] selects index 1, while saved id "9" selects index 0.
            currentAcademy = bean.my_academy[if (checkIndex == -1) 0 else checkIndex]
            currentAcademy?.let {
                // Marks the chosen academy as checked in the data before it is passed to the card.
                it.check = true
                findViewById<AcademyItemView>(R.id.mine_academy_item_view).setData(it)
            }
        }

        // 书院弹窗
        bean.my_academy.forEach { academy ->
            academy.pop_info?.let { popInfo ->
                CheckDialogUtils.checkAcademyRemind(childFragmentManager, academy.pop_up, popInfo)
            }
        }

        // The exchange-center entry is shown only when the data carries a URL. The click handler
        // reads that same field.
        findViewById<TextView>(R.id.tv_mine_exchange_code).viewShow(
            !bean.exchange_center.isNullOrEmpty()
        )
        // Stored after the views are filled, so click handlers see the bean that matches the
        // screen.
        mineDataBean = bean

        // Chains the scholarship request, whose result arrives in getScholarshipSuccess.
        mPresenter.getVipScholarshipData()
    }

    /**
     * Routes to the academy screen for the clicked item. title holds the item title, or the empty
     * bean's title for a card click.
     */
    override fun setAcademySuccess(bean: MineDataBean.MineAcademyBean, itemBean: MineAcademyItemBean) {
        val title = itemBean.title
        // For check-in: product_type 6 with a non-zero award_id and studyMode 3 opens the activity
        // clock-in screen. Every other combination opens the regular check-in screen.
        if (title == getString(R.string.mine_academy_checkin)) {
            if (bean.product_type == 6
                && bean.award_id != 0 && AcademyDataManager.getInstance().studyMode == 3
            ) {
                startAct(this, AcademyActivityClockInActivity::class.java)
            } else {
                startAct(this, CheckInActivity::class.java)
            }
        } else if (title == getString(R.string.mine_academy_points)) {
            AcademyPointsActivity.start(context)
        } else if (title == getString(R.string.mine_academy_credit)) {
            startAct(this, CreditActivity::class.java)
        } else if (title == getString(R.string.mine_academy_handbook)) {
            // When productType is "6", the handbook is fetched and shown in getHandbookSuccess.
            // Otherwise, the fixed handbook H5 address is opened.
            if (AcademyDataManager.getInstance().productType == "6") {
                mPresenter.getMoreSchoolHandbook()
            } else {
                startAcademyH5Act("学生手册", RunEnvironmentConfig.h5StuManul)
            }
        } else {
            // Any other title, including a card click, opens the bonus screen for product_type 6
            // with studyMode 3, and the academy main screen otherwise.
            if (bean.product_type == 6 && AcademyDataManager.getInstance().studyMode == 3) {
                startAct(this, AcademyBonusActivity::class.java)
            } else {
                startAct(this, AcademyMainActivity::class.java)
            }
        }
    }

    /**
     * The presenter's message is shown as is.
     */
    override fun setAcademyFailuer(msg: String) {
        showToast(msg)
    }

    /**
     * 用户信息获取成功
     */
    override fun initSuccess(t: UserMainInfoBean) {
        // Keeps the bean and pushes it into LocalBeanInfo. The getUserIsVip calls below therefore
        // read the updated data.
        userMainInfoBean = t
        // Refreshing the shared cache also changes what refreshLoginStatusView and the click
        // handlers read later.
        LocalBeanInfo.refreshUserInfo(t)
        t.user_info?.let {
            findViewById<ImageView>(R.id.iv_mine_avatar).loadAvatar(it.avatarurl)
            findViewById<TextView>(R.id.tv_mine_nickname).text = it.nickname
            findViewById<TextView>(R.id.tv_mine_user_id).text = "ID：${it.user_id}"
            // The button label comes from this if-expression. Each branch also sets the expiry
            // line: "--" for non-VIP, "<expire_date> 到期" for VIP.
            findViewById<ShapeTextView>(R.id.btn_mine_vip).text = if (!LocalBeanInfo.getUserIsVip()) {
                findViewById<TextView>(R.id.tv_mine_vip_desc_with_vip).text = "--"
                "立即开通"
            } else {
                findViewById<TextView>(R.id.tv_mine_vip_desc_with_vip).text =
                    "${it.expire_date} 到期"
                "立即续费"
            }
        }
        // These run even when user_info is null, so VIP visibility follows getUserIsVip
        // regardless.
        findViewById<TextView>(R.id.tv_mine_vip_desc_with_vip).viewShow(LocalBeanInfo.getUserIsVip())
        findViewById<NoScrollRecyclerView>(R.id.rlv_mine_vip_desc_without_vip).viewShow(!LocalBeanInfo.getUserIsVip())
        findViewById<ImageView>(R.id.iv_mine_vip_label).viewShow(LocalBeanInfo.getUserIsVip())
        // The invoice entry is shown only when the user info carries an invoice link, matching the
        // null check in its click handler.
        findViewById<TextView>(R.id.tv_mine_invoice_center).viewShow(
            !t.link_invoice_center.isNullOrEmpty()
        )
    }

    /**
     * A missing content string becomes empty before the H5 page opens.
     */
    override fun getHandbookSuccess(bean: AcademyRuleBean) {
        startAcademyH5Act("学生手册", content = bean.content.orEmpty())
    }

    /**
     * Shows the filing number and opens its link on tap. Nothing happens if the layout lacks the
     * view.
     */
    override fun appRecordNumberSuccess(title: String, link: String) {
        findViewById<TextView>(R.id.tv_mine_beianhao)?.let {
            it.text = "备案号：$title"
            it.onClick {
                this@NewMineFragment.startH5Act("", link)
            }
        }
    }

    /**
     * Maps the guide share data into a ShareDetailBean, with each absent field turned into an
     * empty string, and shows the share dialog.
     */
    override fun getGuideShareSuccess(bean: GuideActivityShareBean) {
        ActivityShareDialog.newInstance().run {
            this.shareLinkBean = ShareDetailBean().apply {
                this.name = bean.title.orEmpty()
                this.des = bean.desc.orEmpty()
                this.link = bean.link.orEmpty()
                this.logo = bean.logo.orEmpty()
            }
            this.show(childFragmentManager)
        }
    }

    /**
     * Presenter failures other than the academy and user-info cases are not shown.
     */
    override fun failure(msg: String) {

    }

    override fun initFailure(msg: String) {

    }

    /**
     * Asks the host MainActivity to refresh its config dialog for the "jzpersonal" key. Any other
     * host ignores this.
     */
    private fun refreshConfigDialog() {
        (activity as? MainActivity)?.refreshConfigDialog("jzpersonal")
    }

    /**
     * The running auto-scroll loop, or null. It is always cancelled before a new one is assigned,
     * so at most one loop runs.
     */
    private var mJobVipDesc: Job? = null

    /**
     * Auto-scrolls the selling-point list while it is shown. The list is first reset to the top,
     * and any previous loop is cancelled.
     */
    private fun getVipDescJob() {
        //VIP介绍滚动
        val rlvVipDesc =
            findViewById<NoScrollRecyclerView?>(R.id.rlv_mine_vip_desc_without_vip)
        // Starting from position 0 means each restart begins from the first selling point.
        rlvVipDesc?.scrollToPosition(0)

        mJobVipDesc?.cancel()
        mJobVipDesc = null

        // Launched in the fragment's lifecycleScope, so the loop also stops when that lifecycle is
        // destroyed. Each emitted number is delayed 2500 ms, which makes the collect block run
        // about every 2.5 s.
        mJobVipDesc = lifecycleScope.launch {
            //生成从1开始的无限流
            (1..Int.MAX_VALUE).asFlow().onEach {
                //flow控制频率
                delay(2500L)
            }.collect {
                //步长
                val vipDescIndex = 3
                // The cast is nullable, so a missing list skips the scroll instead of failing.
                // Each tick asks for a smooth scroll to position 3 with offset itemCount minus 3;
                // for example, 3 items give offset 0.
                val layoutManger = rlvVipDesc?.layoutManager as ScrollSpeedLinearLayoutManger?

                layoutManger?.runSmoothScroller(
                    //想要滚动到的位置
                    toPosition = vipDescIndex,
                    //基准点
                    snapMode = ScrollSpeedLinearLayoutManger.SNAP_TO_END,
                    offset = (rlvVipDesc?.adapter?.itemCount ?: 0) - vipDescIndex,
                    animTime = ScrollSpeedLinearLayoutManger.TIME_LONG,
                    doOnSpringEnd = null
                )
            }
        }
    }

    /**
     * Factory used in place of the constructor; it takes no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): NewMineFragment {
            return NewMineFragment()
        }
    }

}
