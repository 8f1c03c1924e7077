/*
 * Hosts the app's four bottom tabs, a mini audio player bar, and the entry point for push
 * notifications and router intents. On creation it builds the tab fragments, attaches three player
 * callbacks to AudioPlayerManager, then routes whatever the launching intent carries; onNewIntent
 * repeats that routing for later intents. Routing ends either in setCurTab, which sets the tab
 * state and swaps fragments through showFragment, or in starting another activity. MainPresenter
 * fetches user info, the privacy list and guide data and reports back through the MainView
 * callbacks, which drive tooltips, upgrade checks and ads. The RxBus subscription, player
 * callbacks, phone-call listener and countdown set up here are released in finish.
 */
package com.jz.jzkjapp.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.config.RouterConfig
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.AppGuideActivityPopupInfo
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.PrivacyListBean
import com.jz.jzkjapp.model.PushMsgBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.AcademyPlayerCallbackImp
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.player.imp.RadioPlayerCallbackImp
import com.jz.jzkjapp.player.tools.PhoneCallStatusManager
import com.jz.jzkjapp.recorder.RecorderManager
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.reissue.CheckInCenterReissueActivity
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.free.FreeAreaActivity
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.list.LiveListActivity
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.ui.main.community.CommunityFragment
import com.jz.jzkjapp.ui.main.community.manager.CommunityTaskManager
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.main.home.HomeFragment
import com.jz.jzkjapp.ui.main.home.HomeReleaseFragment
import com.jz.jzkjapp.ui.main.mine.NewMineFragment
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.ui.main.mine.studydata.StudyDataActivity
import com.jz.jzkjapp.ui.main.plan.StudyPLanMainFragment
import com.jz.jzkjapp.ui.msg.list.MsgListActivity
import com.jz.jzkjapp.ui.product.all.ProductAllActivity
import com.jz.jzkjapp.ui.radio.home.RadioHomeActivity
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.ui.topic.discuss.detail.TopicDiscussDetailActivity
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.UMMananger
import com.jz.jzkjapp.utils.UpgradeManager
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.widget.dialog.NewGuideActivityDialog
import com.jz.jzkjapp.widget.dialog.PermissionUpdateDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.exchangecode.ExchangeCodeDialog
import com.jz.jzkjapp.widget.popu.ActivityViewTooltip
import com.jz.jzkjapp.widget.popu.ViewTooltip
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getRealUrl
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.SystemUtil

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Serves as MainView for presenter results and as MainAdViewListener for the floating ad, so both
 * the presenter and the ad view call back into this activity.
 */
class MainActivity : BaseActivity<MainPresenter>(), MainView, MainAdViewListener {

    /**
     * After initBottomMenu this holds four fragments in tab order: home (or its release variant),
     * community, study plan, mine. setCurTab indices 0 to 3 index straight into it.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Parallel to fragments: an index is marked once showFragment has added that fragment, so each
     * tab is added to the container once and only hidden or shown afterwards.
     */
    private val fragmentIsAdd = arrayOf(false, false, false, false)
    /**
     * Index of the tab selected last; updateAdView and showHomeScrollToTopBtn read it to decide
     * per-tab behaviour.
     */
    var lastTabP = 0
    lateinit var mineFragment: NewMineFragment    //我的
    lateinit var communityFragment: CommunityFragment    //成长墙
    /**
     * Initialized only when isXiaomiShenhe() is false; otherwise homeTrainingFragment fills slot
     * 0. That is why every use of homeFragment first checks isInitialized.
     */
    lateinit var homeFragment: HomeFragment // 首页
    lateinit var homeTrainingFragment: HomeReleaseFragment // 首页
    /**
     * Set by the first showFragment call; whether it is initialized is how showFragment tells the
     * first transaction from later ones.
     */
    lateinit var lastFragment: Fragment
    lateinit var studyPLanMainFragment: StudyPLanMainFragment
    /**
     * True from the first back press until the countdown in onKeyDown finishes; a back press while
     * it is true finishes the activity.
     */
    var isExit = false
    var mStatusBarHeight: Int = 0 //状态栏高度
    /**
     * Only ever set to true, by the first statisticPVEvent call.
     */
    var isResume = false
    private var viewTooltip: ViewTooltip? = null
    private var activityViewTooltip: ActivityViewTooltip? = null

    /**
     * Guards PhoneCallStatusManager so that repeated register requests from onStart and PLAY_MEDIA
     * events give one registration, and unregister runs only after a register.
     */
    private var hasRegisterPhoneCall = false

    //引导提示
    var appGuideActivityPopupInfo: AppGuideActivityPopupInfo? = null
    /**
     * The recent-learning tooltip anchored on the play bar; once it is non-null,
     * showLastLearnTipsView never builds another.
     */
    private var lastLearnTip: ViewTooltip? = null


    //社区打卡任务管理
    private var communityTaskManager: CommunityTaskManager? = null

    /**
     * Runs setup in dependency order. The tab fragments and tab views must exist before
     * dealWithNotification or checkRouter, because both may call setCurTab, which indexes the
     * fragment list and checks the tab views.
     */
    override fun initViewAndData() {

        // The status bar height is read inside the builder chain, so mStatusBarHeight is set
        // before init() applies the transparent bar.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(false)
            .apply {
                mStatusBarHeight = this@MainActivity.statusBarHeight //获取状态栏高度
            }.statusBarColor(R.color.transparent) //透明状态栏
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        initBottomMenu()
        //清除异常的用户信息
        if (!RunEnvironmentConfig.isDevEnvironment()) {
            // Outside the dev environment, a stored user whose phone is null or empty counts as
            // invalid. Both token remarks are blanked and the cached user info is cleared before
            // any of the login-dependent steps below run.
            LocalBeanInfo.getUserMainInfo()?.user_info?.phone.let {
                if (it.isNullOrEmpty()) {
                    LocalRemark.remark("", LocalRemark.KEY_TOKEN)
                    LocalRemark.remark("", "k_token_02")
                    LocalBeanInfo.refreshUserInfo(null)
                }
            }
        }

        dealWithNotification(intent)
        initPlayer()
        // Push setup and the analytics login event run only for a logged-in user; the user id
        // falls back to an empty string when the cached info has none.
        if (LocalRemark.isLogin()) {
            LocalBeanInfo.initUserPush(
                this@MainActivity,
                LocalBeanInfo.getUserMainInfo()
            )
            //登陆事件
            SensorsAnalyticsFuns.login(
                this@MainActivity,
                (LocalBeanInfo.getUserMainInfo()?.user_info?.user_id ?: "").toString()
            )
        }
        RecorderManager.deleteAudioDir()
        // checkRouter needs the permission_01 remark, so router extras on a launch without it are
        // ignored.
        checkRouter(intent)
        // Resets the per-user peas record when it is not from today; checkUserInfoSuccess later
        // passes the same key to executeOnceInDay.
        loginDialogHip()
        checkUserInfo()
        checkPrivacyUpdate()

        // The subscription is keyed on this activity and removed in finish. LOGIN re-fetches user
        // info and re-checks new-user status. LOGIN_BY_DEEPLINK only re-fetches. PLAY_MEDIA makes
        // sure the phone-call listener is registered. Other tags are ignored.
        RxBus.getDefault().subscribe(this,
            object : RxBus.Callback<MessageEvent>() {
                override fun onEvent(t: MessageEvent?) {
                    when (t?.tag) {
                        MessageTAG.LOGIN -> {    //登录刷新列表数据
                            checkUserInfo()
                            NewUserDialogManager.checkUserStatus()
                        }
                        MessageTAG.LOGIN_BY_DEEPLINK -> checkUserInfo()
                        MessageTAG.PLAY_MEDIA -> registerPhoneCallReceiver(true)
                        else -> {
                        }
                    }
                }
            })

        LogUtil.v("cjr", "channel  other")
        // When isXiaomiShenhe() is true, the community tab and the whole play bar are hidden,
        // matching initBottomMenu's use of HomeReleaseFragment for slot 0; the fragment list keeps
        // four entries either way.
        if (isXiaomiShenhe()){
            tab_main_community.viewGone()
            rly_main_play_root.viewGone()
        }else{
            tab_main_community.viewVisible()
            rly_main_play_root.viewVisible()
        }
    }

    /**
     * Applies each new intent in a fixed order: notification payload first, then the three
     * tab-jump flags, then router extras, so a router path in the same intent has the last say on
     * the selected tab. User info is re-fetched on every new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            dealWithNotification(it)
            gotoPurchased(it)
            gotoCommunity(it)
            gotoHome(it)
            checkRouter(it)
            loginDialogHip()
            checkUserInfo()
        }
    }

    /**
     * Skips the request while the application reports an upgrade in progress; results arrive in
     * checkUserInfoSuccess or checkUserInfoFailure.
     */
    private fun checkUserInfo(){
        if (!TApplication.getInstance().isUpgrading()){
            this.mPresenter.checkUserInfo()
        }
    }

    private fun checkPrivacyUpdate(){
        // The result arrives in onPrivacyListSuccess, which decides whether the update dialog
        // appears.
        this.mPresenter.getPrivacyList()
    }

    //播放器
    lateinit var playerCallbackImp: PlatformPlayerCallbackImp
    lateinit var academyPlayerCallbackImp: AcademyPlayerCallbackImp
    lateinit var radioplayerCallbackImp: RadioPlayerCallbackImp
    /**
     * Sets up the mini play bar. One callback per player kind updates the same cover, progress
     * ring and play/stop button. The closing block sets the starting state from whatever is
     * already playing. The callbacks are kept in fields so finish can remove exactly these
     * instances.
     */
    private fun initPlayer() {
        // Reset before the callbacks attach, so an old ring value is not shown when nothing is
        // playing.
        cbv_main_play.progressNum = 0F
        AudioPlayerManager.getInstance().registerListener(this)
        playerCallbackImp = object : PlatformPlayerCallbackImp {
            override fun onPlaying(bean: AudioInfoBean) {
                cb_main_play_start_or_stop.viewGone()
                // Progress is a percentage of a numeric position string over the duration. For
                // example, position "30000" with duration 120000 gives 30000 / 120000 * 100 = 25F.
                cbv_main_play.progressNum =
                    ((java.lang.Double.parseDouble(bean.position) / bean.duration) * 100).toFloat()
                setAudioPlayingView()
            }

            override fun onPreStart(bean: AudioInfoBean) {
                setAudioPlayingView()
                // Product type 5, or any item carrying both a recommend id and a recommend type,
                // shows subcover; everything else shows cover. The start-up block repeats this
                // rule for curPlayType 101.
                if (bean.product_type == 5 || (bean.recommend_id != null && bean.recommend_type != null)) {
                    iv_main_play_cover.loadCircle(bean.subcover)
                } else {
                    iv_main_play_cover.loadCircle(bean.cover)
                }
            }

            override fun onPlayPause(bean: AudioInfoBean) {
                setAudioStopView()
            }

            override fun onPlayStop() {
                // On stop, the cover falls back to a plain white circle and the progress resets.
                // Pause keeps both.
                iv_main_play_cover.loadCircle(R.drawable.oval_white)
                cbv_main_play.progressNum = 0F
                setAudioStopView()
            }

            override fun onPlayReset() {

            }

            override fun onPlayError() {
                setAudioStopView()
            }

            override fun onPlayFinish() {
                setAudioStopView()
            }
        }
        academyPlayerCallbackImp = object : AcademyPlayerCallbackImp {
            override fun onPreStart(bean: AcademyPlayInfoBean) {
                setAudioPlayingView()
                // Academy covers come from the book banner, passed through getRealUrl before
                // loading.
                iv_main_play_cover.loadCircle(bean.bookMsg.book_banner.getRealUrl())
            }

            override fun onPlaying(bean: AcademyPlayInfoBean) {
                cb_main_play_start_or_stop.viewGone()
                // Same percentage formula as the platform player, using the chapter's position
                // string and duration.
                cbv_main_play.progressNum =
                    (((java.lang.Double.parseDouble(bean.chapterMsg.position)) / bean.chapterMsg.duration) * 100).toFloat()
                setAudioPlayingView()
            }

            override fun onPlayPause(bean: AcademyPlayInfoBean) {
                setAudioStopView()
            }

            override fun onPlayStop() {
                iv_main_play_cover.loadCircle(R.drawable.oval_white)
                cbv_main_play.progressNum = 0F
                setAudioStopView()
            }

            override fun onPlayReset() {

            }

            override fun onPlayError() {
                setAudioStopView()
            }

            override fun onPlayFinish() {
                setAudioStopView()
            }
        }
        radioplayerCallbackImp = object : RadioPlayerCallbackImp {
            override fun onPlayReset() {

            }

            override fun onPreStart(bean: RadioPlayInfoBean) {
                setAudioPlayingView()
                iv_main_play_cover.loadCircle(bean.cover)
            }

            override fun onPlaying(bean: RadioPlayInfoBean) {
                cb_main_play_start_or_stop.viewGone()
                // Radio progress checks the duration first. For example, position 45 with duration
                // 180 gives 25F, while duration 0 gives 0F instead of dividing by zero.
                if (bean.duration > 0) {
                    cbv_main_play.progressNum =
                        (((bean.position / (bean.duration * 1.0)) * 100).toFloat())
                } else {
                    cbv_main_play.progressNum = 0F
                }
                setAudioPlayingView()
            }

            override fun onPlayPause(bean: RadioPlayInfoBean) {
                setAudioStopView()
            }

            override fun onPlayStop() {
                iv_main_play_cover.loadCircle(R.drawable.oval_white)
                cbv_main_play.progressNum = 0F
                setAudioStopView()
            }

            override fun onPlayError() {
                setAudioStopView()
            }

            override fun onPlayFinish() {
                setAudioStopView()
            }
        }
        // All three callbacks are added together and stay registered until finish removes the same
        // three instances.
        AudioPlayerManager.getInstance().addPlayerCallback(playerCallbackImp)
        AudioPlayerManager.getInstance().addPlayerCallback(academyPlayerCallbackImp)
        AudioPlayerManager.getInstance().addPlayerCallback(radioplayerCallbackImp)
        // Tapping the bar sends visitors (empty permission_01 remark) to login. Otherwise it logs
        // the tab click to both analytics sinks and asks the player manager to open its play
        // screen for this activity.
        rly_main_play.setOnClickListener {
            //判断是不是游客身份
            if (LocalRemark.getRemark("permission_01").isEmpty()) {
                startAct(LoginActivity::class.java)
                return@setOnClickListener
            }
            //神策事件
            SensorsAnalyticsEvent.track("JZ_TabBarClick", JSONObject().apply {
                put("tab_name", "播放")
            })
            AudioPlayerManager.getInstance().showPlayAct(this@MainActivity)
            //统计事件
            StatisticEvent.event("jz_event_TabbarClick", hashMapOf("TabbarName" to "播放"))
        }
        // Restores the bar for playback already running when the activity is created. curPlayType
        // selects the bean cast: 101 to AudioInfoBean, 102 to AcademyPlayInfoBean, 103 to
        // RadioPlayInfoBean. A failed cast or any other type leaves the cover as it is, but the
        // bar still switches to the playing view.
        if (AudioPlayerManager.getInstance().getIsPlaying()) {
            when (AudioPlayerManager.getInstance().curPlayType) {
                101 -> {
                    (AudioPlayerManager.getInstance().audioPlayerFactory.curPLayAudioBean as? AudioInfoBean)?.let { data ->
                        if (data.product_type == 5 || (data.recommend_id != null && data.recommend_type != null)) {
                            iv_main_play_cover.loadCircle(data.subcover)
                        } else {
                            iv_main_play_cover.loadCircle(data.cover)
                        }
                    }

                }
                102 -> {
                    (AudioPlayerManager.getInstance().audioPlayerFactory.curPLayAudioBean as? AcademyPlayInfoBean)?.let { data ->
                        iv_main_play_cover.loadCircle(data.bookMsg.book_banner.getRealUrl())
                    }
                }

                103 -> {
                    (AudioPlayerManager.getInstance().audioPlayerFactory.curPLayAudioBean as? RadioPlayInfoBean)?.let { data ->
                        iv_main_play_cover.loadCircle(data.cover)
                    }
                }
            }
            setAudioPlayingView()
        } else {
            // When idle, the cover is the white circle and the play/stop button is visible.
            iv_main_play_cover.loadCircle(R.drawable.oval_white)
            setAudioStopView()
        }
    }

    /**
     * true registers once and false unregisters once; the flag makes repeated calls in either
     * direction do nothing.
     */
    private fun registerPhoneCallReceiver(isRegist: Boolean) {
        if (isRegist) {
            if (!hasRegisterPhoneCall) {
                hasRegisterPhoneCall = true
                PhoneCallStatusManager.getInstance().register(this)
            }
        } else {
            if (hasRegisterPhoneCall) {
                hasRegisterPhoneCall = false
                PhoneCallStatusManager.getInstance().unRegister(this)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Called on every start; the flag keeps a return to the activity from adding a second
        // registration.
        registerPhoneCallReceiver(true)
    }

    /**
     * Clearing the animation also lets setAudioPlayingView start a fresh rotation the next time
     * playback begins.
     */
    fun setAudioStopView() {
        cb_main_play_start_or_stop.viewVisible()
        iv_main_play_cover.clearAnimation()
    }

    fun setAudioPlayingView() {
        cb_main_play_start_or_stop.viewGone()
        // onPlaying fires repeatedly with progress, so the rotation starts only when no animation
        // is attached. Starting it on every tick would restart the spin each time.
        if (iv_main_play_cover.animation == null)
            AnimatorUtil.rotate(iv_main_play_cover)
    }

    /**
     * Releases what this activity registered. The community manager is handled first, outside the
     * try. The rest share one try, so an exception in one step skips the steps after it and is
     * only printed.
     */
    override fun finish() {
        super.finish()
        lifecycleScope.launch {
        }

        //退出页面销毁定时器
        communityTaskManager?.destroy()
        // The community task manager is destroyed and dropped before the try block, so it is
        // released even if an unregister below throws.
        communityTaskManager = null
        try {
            RxBus.getDefault().unregister(this)
            AudioPlayerManager.getInstance().removePlayerCallback(playerCallbackImp)
            AudioPlayerManager.getInstance().removePlayerCallback(academyPlayerCallbackImp)
            AudioPlayerManager.getInstance().removePlayerCallback(radioplayerCallbackImp)
            // Cancels a pending back-press countdown so its callback does not run after finishing.
            rxCountDownUtils.cancel()
            registerPhoneCallReceiver(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the four tab fragments in tab order and attaches the click handlers. The final
     * setCurTab(0) performs the first showFragment, which adds slot 0 and initializes
     * lastFragment.
     */
    private fun initBottomMenu() {

        //成长墙   社区
        communityFragment = CommunityFragment.newInstance()

        //学习中心
        studyPLanMainFragment = StudyPLanMainFragment.newInstance()

        //我的
        mineFragment = NewMineFragment.newInstance()

        // Slot 0 is either HomeFragment or HomeReleaseFragment, never both, so homeFragment stays
        // uninitialized in the second case.
        if (!isXiaomiShenhe()){
            //首页
            homeFragment = HomeFragment.newInstance()
            fragments.add(homeFragment)
        }else{
            homeTrainingFragment = HomeReleaseFragment.newInstance()
            fragments.add(homeTrainingFragment)
        }

        fragments.add(communityFragment)
        fragments.add(studyPLanMainFragment)
        fragments.add(mineFragment)

        // Every tab handler follows one pattern. Visitors are stopped. An unchecked tab is
        // selected and logged to both analytics sinks. A tap on the tab that is already checked
        // only re-applies its checked state and does not switch fragments.
        tab_main_home.onClick {
            //游客判断
            if (isVisitorMode()) {
                return@onClick
            }
            if (!tab_main_home.getIsChecked()) {
                setCurTab(0)
                //神策事件
                SensorsAnalyticsEvent.track("JZ_TabBarClick", JSONObject().apply {
                    put("tab_name", "首页")
                })
                // The statistic records it.text, while the analytics event above uses a fixed tab
                // name.
                StatisticEvent.event("jz_event_TabbarClick", hashMapOf("TabbarName" to it.text))
            } else {
                tab_main_home.setIsChecked()
            }
        }

        tab_main_community.onClick {
            //游客判断
            if (isVisitorMode()) {
                return@onClick
            }
            if (!tab_main_community.getIsChecked()) {
                setCurTab(1)
                //神策事件
                SensorsAnalyticsEvent.track("JZ_TabBarClick", JSONObject().apply {
                    put("tab_name", "成长墙")
                })
                StatisticEvent.event("jz_event_TabbarClick", hashMapOf("TabbarName" to it.text))
            } else {
                tab_main_community.setIsChecked()
            }
        }

        tab_main_purchased.onClick {
            //游客判断
            if (isVisitorMode()) {
                return@onClick
            }
            if (!tab_main_purchased.getIsChecked()) {
                setCurTab(2)
                //神策事件
                SensorsAnalyticsEvent.track("JZ_TabBarClick", JSONObject().apply {
                    put("tab_name", "学习中心")
                })
                StatisticEvent.event("jz_event_TabbarClick", hashMapOf("TabbarName" to it.text))
            } else {
                tab_main_purchased.setIsChecked()
            }
        }
        tab_main_mine.onClick {
            //游客判断
            if (isVisitorMode()) {
                return@onClick
            }
            if (!tab_main_mine.getIsChecked()) {
                setCurTab(3)
                //神策事件
                SensorsAnalyticsEvent.track("JZ_TabBarClick", JSONObject().apply {
                    put("tab_name", "个人中心")
                })
                StatisticEvent.event("jz_event_TabbarClick", hashMapOf("TabbarName" to it.text))
                // Both tooltips are anchored on the mine tab, so opening that tab closes them.
                getViewTooltip()?.close()
                getActivityViewTooltip()?.close()
            } else {
                tab_main_mine.setIsChecked()
            }
        }
        // Acts only when slot 0 is a HomeFragment; with the release variant the button does
        // nothing.
        ll_main_scroll_to_top.onClick {
            //游客判断
            if (isVisitorMode()) {
                return@onClick
            }
            if (this::homeFragment.isInitialized) {
                homeFragment.scrollToTop()
            }
        }
        setCurTab(0)
    }

    /**
     * Shared by the back-press logic and cancelled in finish.
     */
    val rxCountDownUtils = RxCountDownUtils()
    /**
     * Back is consumed on both presses. The first press shows a toast, sets isExit and starts a
     * countdown of 2 whose onFinished clears isExit. A second press before the countdown ends
     * finishes the activity; a press after it ends only shows the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!isExit) {
                isExit = true
                ToastUtils.show("再按一次返回键退出")
                rxCountDownUtils.countdown(2, object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onFinished() {
                        isExit = false
                    }

                    override fun onExecute(aLong: Long?) {

                    }
                })
            } else {
                //按两下 退出应用
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayout(): Int =
        R.layout.activity_main

    override fun loadPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    /**
     * Switches the visible fragment in one transaction. On the very first call, it adds the
     * fragment without hiding anything. Later, for a different fragment, it hides the last one and
     * either adds the new one (first visit, not yet attached) or shows it. Selecting the current
     * fragment does nothing. For example, 0 → 2 → 0 adds 0, then hides 0 and adds 2, then hides 2
     * and shows 0.
     */
    fun showFragment(index: Int) {
        lastTabP = index
        val fragment = fragments[index]
        if (!this::lastFragment.isInitialized) {
            fragmentIsAdd[index] = true
            // commitAllowingStateLoss lets routing switch tabs after state has been saved without
            // throwing; the transaction still runs asynchronously.
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout, fragment)
                .commitAllowingStateLoss()
        } else {
            if (fragment !== lastFragment) {
                // Both the local flag and isAdded must be false before adding, so a fragment the
                // manager already holds is shown, not added twice.
                if (!fragmentIsAdd[index] && !fragment.isAdded) {
                    fragmentIsAdd[index] = true
                    supportFragmentManager.beginTransaction()
                        .hide(lastFragment)
                        .add(R.id.frame_layout, fragment)
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .hide(lastFragment)
                        .show(fragment)
                        .commitAllowingStateLoss()
                }
            }
        }
        // Updated on every call, so lastFragment always matches the fragment at lastTabP.
        lastFragment = fragment
    }

    /**
     * Runs on each resume: refreshes the user identity for error reporting and analytics, asks
     * MedalDialog to check for a medal, and clears the cached city info.
     */
    override fun onResume() {
        super.onResume()
        SentryUtils.initUserInfo()
        //社区埋点   登录
        UMMananger.login()
        //检查是否有勋章
        MedalDialog.newInstance().checkShow(supportFragmentManager)
        //设置城市信息
        LocalBeanInfo.cityInfo = null
    }

    /**
     * The first call sets isResume; later calls leave it true.
     */
    override fun statisticPVEvent() {
        if (!isResume) {
            isResume = true
        }
    }

    /**
     * Central tab switch used by the tab handlers, routing and notifications. The community task
     * manager gets false only when tab 1 becomes current, and true for any other tab. Statistics
     * depend on the index: 0 logs only pv_home, 1 and 3 log only their common event, and 2 logs
     * both pv_Purchased and jz_event_StudyPV. Any tab but 0 hides the scroll-to-top button. An
     * index outside 0 to 3 unchecks every tab and then throws from fragments[index] in
     * showFragment.
     */
    fun setCurTab(pos: Int) {
        communityTaskManager?.switchTaskStatus(!(pos == 1))
        lastTabP = pos
        clearChecked()
        var eventStr = ""
        var commonFuncStr = ""
        when (pos) {
            0 -> {
                tab_main_home.setIsChecked()
                eventStr = "pv_home"
            }
            1 -> {
                commonFuncStr = "jz_event_CommuityPV"
                tab_main_community.setIsChecked()
            }
            2 -> {
                eventStr = "pv_Purchased"
                commonFuncStr = "jz_event_StudyPV"
                tab_main_purchased.setIsChecked()
            }
            3 -> {
                commonFuncStr = "jz_event_MePV"
                tab_main_mine.setIsChecked()
            }
        }
        if (eventStr.isNotEmpty()) {
            StatisticEvent.event(eventStr)
        }
        if (commonFuncStr.isNotEmpty()) {
            StatisticEvent.event(commonFuncStr)
        }
        if (pos != 0) {
            ll_main_scroll_to_top.viewGone()
        }
        showFragment(pos)
    }

    /**
     * Unchecks all four tabs, so exactly one is checked once setCurTab selects its tab.
     */
    private fun clearChecked() {
        tab_main_home.setUnChecked()
        tab_main_community.setUnChecked()
        tab_main_purchased.setUnChecked()
        tab_main_mine.setUnChecked()
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * 处理通知内容
     */
    fun dealWithNotification(intent: Intent) {

        // Reads a JSON PushMsgBean from the intent_info extra. If its version_code is positive and
        // above the installed version code, a strong-tips dialog appears and the return leaves the
        // method without routing. For example, version_code 120 against an installed 110 shows the
        // dialog, while a null or 0 version_code routes straight away. Any exception, including a
        // parse failure, is printed and nothing routes.
        try {
            val infoBeanJson = intent.getStringExtra("intent_info")
            LogUtil.e("infoBeanJson - $infoBeanJson")
            if (null != infoBeanJson) {
                infoBeanJson.toBean(PushMsgBean::class.java).apply {
                    // An unreadable app version counts as 0, so any positive version_code then
                    // triggers the dialog.
                    val curVersionCode = SystemUtil.getAppVersionInfo(this@MainActivity)?.versionCode ?: 0
                    if (version_code != null && version_code!! > 0 && version_code!! > curVersionCode) {
                        //版本过低时提示更新
                        CommonStrongTipsDialog.newInstance().apply {
                            // Inside this inner apply, this refers to the dialog, so the dialog
                            // itself is passed to DealWithNotificationAction.
                            setData(
                                "通知", "由于版本较低，无法查看该内容，建议您立即更新APP",
                                headDrawableResId = R.mipmap.icon_dialog_update_tip_head,
                                leftBtnText = "暂不更新", rightBtnText = "立即更新",
                                rightBtnClickListener = DealWithNotificationAction(this)
                            )
                        }.show(supportFragmentManager)
                        return
                    }
                    routerForNotification(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only onNewIntent calls this; the flag selects the study center tab.
     */
    private fun gotoPurchased(intent: Intent){
        //判断是否跳转学习中心
        if (intent.getBooleanExtra("isGotoPurchased", false)) {
            setCurTab(2)
        }
    }

    /**
     * With isGotoCommunity set, this can start the community timed task and then selects tab 1.
     * The manager is assigned before setCurTab(1), so the switchTaskStatus call inside setCurTab
     * already reaches the new manager. Missing extras default to a time of 0 and a peas count of
     * "0".
     */
    private fun gotoCommunity(intent: Intent){
        //判断是否跳转社区
        if (intent.getBooleanExtra(KEY_GO_TO_COMMUNITY, false)) {
            //判断是否开启成长墙定时器
            if (intent.getBooleanExtra(KEY_START_COMMUNITY_TASK, false) && this::communityFragment.isInitialized) {
                // The let block links the manager to the community fragment, starts the fragment's
                // task with the intent values, and returns the manager itself for the field.
                communityTaskManager = CommunityTaskManager().let {
                    it.initFragment(communityFragment)
                    communityFragment.startCommunityTask(
                        intent.getIntExtra(
                            KEY_COMMUNITY_TASK_TIME,
                            0
                        ),
                        intent.getStringExtra(KEY_COMMUNITY_TASK_PEAS_COUNT) ?: "0"
                    )
                    it
                }
            }
            setCurTab(1)
        }
    }

    /**
     * Selects the home tab. When a HomeFragment is already attached, it also scrolls that fragment
     * to the top and, with show_back_btn, shows its back-to-calendar view for intent_id (an empty
     * string when missing).
     */
    private fun gotoHome(intent: Intent){
        //判断是否跳转首页
        if (intent.getBooleanExtra("isGotoHome", false)) {
            setCurTab(0)
            if (this::homeFragment.isInitialized && homeFragment.isAdded) {
                homeFragment.scrollToTop()
                intent.getBooleanExtra("isGotoLastLearn", false)
                if (intent.getBooleanExtra("show_back_btn", false)) {
                    homeFragment.showBackToCalendarView(intent.getStringExtra("intent_id") ?: "")
                }
            }
        }
    }

    /**
     * Accessors for the plain coupon tooltip anchored on the mine tab; the activity variant has
     * its own pair below.
     */
    fun getViewTooltip(): ViewTooltip? {
        return viewTooltip
    }

    fun setViewTooltip(viewTooltip: ViewTooltip?) {
        this.viewTooltip = viewTooltip
    }

    fun getActivityViewTooltip(): ActivityViewTooltip? {
        return activityViewTooltip
    }

    fun setActivityViewTooltip(activityViewTooltip: ActivityViewTooltip?) {
        this.activityViewTooltip = activityViewTooltip
    }


    /**
     * Handles fresh user info in steps: cache it, fetch its font style, run the upgrade check when
     * jzapp is present, trigger the daily peas task for users with a token, then show or close the
     * coupon-expiry tooltip. Last, unless a new-guide dialog is pending, logged-in users request
     * guide info when the packet entry is shown, and others let HomeFragment refresh its config
     * dialog.
     */
    override fun checkUserInfoSuccess(bean: UserMainInfoBean) {
        LocalBeanInfo.refreshUserInfo(bean)
        //下载字体
        FontStyleDownloadManager.download(this, LocalBeanInfo.getUserMainInfo()?.font_style)
        //版本更新管理
        if (bean.jzapp != null) {
            UpgradeManager.newInstance().check(this, bean.jzapp)
        }
        // 每天至少一次 自动领取贝壳
        if (LocalRemark.getRemark(LocalRemark.KEY_TOKEN).isNotEmpty()) {
            // The key is per user id and is the same one loginDialogHip resets when its record is
            // not from today.
            LocalRemark.executeOnceInDay("key_peas_${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}") {
                startPeasTask("8")
            }
        }
        //引导提示
        if (bean.ticket != null) {
            // A tooltip is wanted only when expire_show is 1 and expire_text is non-empty; any
            // other ticket state closes both tooltips.
            if (bean.ticket.expire_show == 1 && !bean.ticket.expire_text.isNullOrEmpty()) {
                //弹窗
                if (LocalBeanInfo.getIsActivity() || LocalBeanInfo.getIsShowLamaActivity()) {
                    if (activityViewTooltip == null) {
                        activityViewTooltip = ActivityViewTooltip.on(tab_main_mine)
                        val customView =
                            layoutInflater.inflate(R.layout.viewgroup_coupon_tips, null).also {
                                // The background comes from the activity tag URL when
                                // getIsActivity is true, otherwise from a bundled mipmap.
                                if (LocalBeanInfo.getIsActivity()) {
                                    it.findViewById<ImageView>(R.id.iv_coupon_tips_background)
                                        .loadNormalNoDef(LocalBeanInfo.getUserMainInfo()?.activity_tags?.tag_ticket_expire_bg ?: "")

                                } else {
                                    it.findViewById<ImageView>(R.id.iv_coupon_tips_background)
                                        .setImageResource(R.mipmap.bg_coupon_tips_lama)
                                }
                                it.findViewById<TextView>(R.id.tv_coupon_tips_content).text =
                                    bean.ticket.expire_text
                            }
                        // The builder calls are chained on the nullable field and the result is
                        // stored back, so the field holds the fully configured tooltip before
                        // show().
                        activityViewTooltip = activityViewTooltip?.customView(customView)
                            ?.withShadow(false)?.clickToHide(false)
                            ?.distanceWithView(2f.dpToPx())
                            ?.autoHide(false, 0)
                            ?.padding(0, 0, 15f.dpToPx(), 0)
                            ?.position(ActivityViewTooltip.Position.TOP)
                        activityViewTooltip?.show()
                    }
                } else {
                    //静态提示
                    if (viewTooltip == null) {
                        viewTooltip = ViewTooltip.on(tab_main_mine)
                            .setTextGravity(Gravity.CENTER)
                            .color(
                                resources.getColor(R.color.color_3D4953)
                            )
                            .withShadow(false)
                            .clickToHide(false)
                            .distanceWithView(7f.dpToPx())
                            .textColor(Color.WHITE)
                            .textSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                            .padding(
                                8f.dpToPx(),
                                4f.dpToPx(),
                                8f.dpToPx(),
                                6f.dpToPx()
                            )
                            .autoHide(false, 0)
                            .position(ViewTooltip.Position.TOP)
                            .text(bean.ticket.expire_text)
                        viewTooltip?.show()
                    }
                }
            } else {
                // close() leaves both fields set, so the null checks above skip rebuilding on
                // later calls.
                viewTooltip?.close()
                activityViewTooltip?.close()
            }
        }
        // A non-null mNewGuideDialog stops here, before either the guide-activity request or the
        // home config refresh.
        if (mNewGuideDialog != null) return
        if (LocalRemark.isLogin()) {
            // Asks for guide info only when the packet config exists and its is_show_entry is 1;
            // the answer arrives in getAppGuideActivitySuccess or getAppGuideActivityFailure.
            if (bean.activity_config.packet != null && bean.activity_config.packet.is_show_entry == 1) {
                this.mPresenter.checkAppGuideActivityInfo()
            }
        } else if (this::homeFragment.isInitialized) {
            homeFragment.refreshConfigDialogSuspend()
        }
    }

    /**
     * 显示最近学习播放提示
     */
    fun showLastLearnTipsView() {
        // Shows only when no tip exists yet and the event record for this key reads 0L. It closes
        // the coupon tooltips for the moment, hides itself after 3000 ms, and its onHide shows
        // them again. The current time is recorded, so later calls take the else branch, which
        // closes a tip that is still on screen.
        if (lastLearnTip == null && EventRecordManager.getRecord("首页最近学习播放提示弹窗") == 0L) {
            viewTooltip?.close()
            activityViewTooltip?.close()
            lastLearnTip = ViewTooltip.on(rly_main_play)
                .setTextGravity(Gravity.CENTER)
                .color(
                    resources.getColor(R.color.color_CC404856)
                )
                .withShadow(false)
                .clickToHide(false)
                .distanceWithView(7f.dpToPx())
                .textColor(Color.WHITE)
                .textSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                .padding(
                    10f.dpToPx(),
                    4f.dpToPx(),
                    10f.dpToPx(),
                    6f.dpToPx()
                )
                .autoHide(true, 3000).corner(25f.dpToPx())
                .position(ViewTooltip.Position.TOP)
                .text("点击可查看播放中的音频文稿哦")
                .onHide {
                    viewTooltip?.show()
                    activityViewTooltip?.show()
                }
            lastLearnTip?.show()
            EventRecordManager.addRecord("首页最近学习播放提示弹窗", System.currentTimeMillis())
        } else {
            lastLearnTip?.close()
        }
    }

    override fun submitSuccess(t: UserMainInfoBean) {
    }

    override fun submitFailure(msg: String) {
    }

    /**
     * On a failed user-info request, both coupon tooltips are closed.
     */
    override fun checkUserInfoFailure() {
        viewTooltip?.close()
        activityViewTooltip?.close()
    }

    /**
     * Stores the ad list and places it for whichever tab is current at this moment.
     */
    override fun checkAdInfoSuccess(bean: List<AdvBean>?) {
        this.advBean = bean
        updateAdView()
    }

    /**
     * Sends an analytics-supplied router path through checkRouter. The extras go into the
     * activity's current intent when there is one, so later reads of intent see them too. The id
     * is stored under "id", which is the key the NEWGUIDEDIALOG branch reads.
     */
    override fun sensorsRouter(id: String?, router: String?) {
        (intent ?: Intent()).apply {
            putExtra("intent_router_path", router)
            putExtra("id", id)
            checkRouter(this)
        }
    }

    override fun onPrivacyListSuccess(bean: PrivacyListBean) {
        showAgreementUpdateDialog(bean)
    }

    /**
     * If the user declined permissions during this start, the privacy version is stored and no
     * dialog is shown. Otherwise the dialog gets the list, plus accept and reject actions bound to
     * the bean and to the dialog itself.
     */
    private fun showAgreementUpdateDialog(bean: PrivacyListBean) {
        if (TApplication.getInstance().getIsNotAgreePermissionThisStart()){
            LocalRemark.remark(bean.version ?: "", "key_privacy_version")
            return
        }
        PermissionUpdateDialog.newInstance().apply {
            privacyList = bean.list
            allowCallback = AgreementUpdateAcceptAction(bean, this@apply)
            cancelCallback = AgreementUpdateRejectAction(this@apply)
        }.show(this.supportFragmentManager)
    }

    /**
     * Compares the stored per-user value, read as a millisecond timestamp, with now. A record from
     * yesterday is reset to "0"; one from earlier today is kept. A missing record reads as "0", is
     * not today, and is written back as "0".
     */
    private fun loginDialogHip() {
        // 非当天的贝壳记录重置为0
        if (LocalRemark.getRemark(LocalRemark.KEY_TOKEN).isNotEmpty()
            && !DateUtil.isSameDay(
                LocalRemark.getRemark("key_peas_${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}", "0"
                )!!.toLong(), System.currentTimeMillis()
            )
        ) {
            LocalRemark.remark("0",
                "key_peas_${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}")
        }
    }

    var advBean: List<AdvBean>? = null
    /**
     * Maps lastTabP to an ad category and position id and passes the list to the floating ad view;
     * an index outside 0 to 3 hides the ad instead. Nothing happens until checkAdInfoSuccess has
     * stored a list.
     */
    private fun updateAdView() {
        val advBean = this.advBean
        if (advBean != null) {
            val cateFid: String
            val posId: Int
            when (lastTabP) {
                0 -> {
                    cateFid = "jzfind"
                    posId = 1609
                }
                1 -> {
                    cateFid = "jzcommunity"
                    posId = 1611
                }
                2 -> {
                    cateFid = "jzbuy"
                    posId = 1601
                }
                3 -> {
                    cateFid = "jzpersonal"
                    posId = 1610
                }
                else -> {
                    cateFid = ""
                    posId = 0
                    rly_main_float_ad.viewShow(false)
                }
            }
            if (cateFid.isNotEmpty()) {
                rly_main_float_ad.setData(
                    advBean,
                    cateFid,
                    posId
                )
            }
        }
    }

    /**
     * Forwarded from MainAdViewListener to the floating ad view, as is onAdViewClose below.
     */
    override fun onAdViewOpen() {
        rly_main_float_ad.openAdView()
    }

    override fun onAdViewClose() {
        rly_main_float_ad.closeAdView()
    }

    /**
     * Non-null while a new-guide dialog exists; its dismiss listener clears it, and
     * checkUserInfoSuccess stops early while it is set.
     */
    var mNewGuideDialog: NewGuideActivityDialog? = null
    /**
     * Keeps the guide info on the activity and, when a HomeFragment exists, passes it to the
     * fragment and asks it to show the guide.
     */
    override fun getAppGuideActivitySuccess(t: AppGuideActivityPopupInfo) {
        appGuideActivityPopupInfo = t
        if (this::homeFragment.isInitialized) {
            homeFragment.let {
                it.setAppGuideActivityPopupInfo(t)
                it.showAppGuideActivity()
            }
        }
    }

    /**
     * On failure, the home fragment is still asked to show the guide, without new info.
     */
    override fun getAppGuideActivityFailure() {
        if (this::homeFragment.isInitialized) {
            homeFragment.showAppGuideActivity()
        }
    }


    /**
     * Sends the intent_router_path extra to a tab switch, a dialog or another activity. Nothing
     * happens without the permission_01 remark or without a path, and unknown paths fall through
     * silently. Missing ids default to "0" or an empty string. Any exception, such as a
     * non-numeric id in toInt(), is printed and the route is dropped.
     */
    private fun checkRouter(intent: Intent) {
        try {
            //未授权时不处理跳转
            if (LocalRemark.getRemark("permission_01").isEmpty()) {
                return
            }
            val routerPath = intent.getStringExtra("intent_router_path")
            if (routerPath != null) {
                // An empty bundle. Branches that start activities without extras use it as is; the
                // coupon and guide-dialog branches add to it.
                val bund = Bundle()
                when (routerPath) {
                    RouterConfig.DETAIL -> {
                        val productId = intent.getStringExtra("intent_product_id") ?: "0"
                        val productType = intent.getStringExtra("intent_product_type") ?: "0"
                        // A product type of "0" opens VipDetailActivity with the empty bundle; any
                        // other type opens the common detail screen with both values parsed to
                        // Int.
                        if (productType == "0") {
                            startAct(VipDetailActivity::class.java, bund, false)
                        } else {
                            startCommonDetailAct(
                                productId.toInt(), productType.toInt(), false
                            )
                        }
                    }
                    RouterConfig.FREE -> {
                        startAct(FreeAreaActivity::class.java, bund, false)

                    }

                    RouterConfig.HOME -> {
                        setCurTab(0)

                    }
                    RouterConfig.COMMUNITY -> {
                        setCurTab(1)
                    }
                    RouterConfig.PURCHASED -> {
                        setCurTab(2)
                        // After switching to the study tab, PURCHASED selects the study plan
                        // fragment's tab 1, while /jzlearnplan below selects tab 0.
                        if (this::studyPLanMainFragment.isInitialized) {
                            studyPLanMainFragment.changeTab(1)
                        }
                    }
                    RouterConfig.MINE -> {
                        setCurTab(3)

                        val linkType = intent.getStringExtra("link_type") ?: ""
                        // Only the link type "1000" opens the exchange-code dialog over the mine
                        // tab.
                        if (linkType == "1000") {
                            ExchangeCodeDialog.newInstance().show(supportFragmentManager)
                        }
                    }
                    RouterConfig.VIP -> {
                        startAct(JzVipActivity::class.java, bund, false)
                    }
                    RouterConfig.H5 -> {
                        val aDUrl = intent.getStringExtra("intent_url") ?: ""

                        RouterManager.jumpADRouter(this,
                            aDUrl)

                    }
                    // These four academy paths go through the presenter via setAcademy with no
                    // follow-up callback. ACADEMYAUDIO below adds a callback that opens the audio
                    // screen for the book and chapter.
                    RouterConfig.ACADEMYHOME, RouterConfig.ACADEMYASSIGNMENT, RouterConfig.ACADEMYSHOP, RouterConfig.ACADEMYCANLENDAR -> {

                        setAcademy(
                            routerPath, intent.getStringExtra("intent_product_id") ?: "0",
                            intent.getStringExtra("intent_product_type") ?: "0"
                        )

                    }
                    RouterConfig.ACADEMYAUDIO -> {
                        val productId = intent.getStringExtra("intent_product_id") ?: "0"
                        val productType = intent.getStringExtra("intent_product_type") ?: "0"
                        val bookId = intent.getStringExtra("intent_book_id") ?: "0"
                        val chapterId = intent.getStringExtra("intent_chapter_id") ?: "0"
                        setAcademy(routerPath, productId, productType) {
                            startAcademyAudioAct(bookId, chapterId)
                        }

                    }
                    RouterConfig.AUDIO -> {
                        startAudioAct(
                            intent.getStringExtra("intent_product_id") ?: "0",
                            intent.getStringExtra("intent_product_type") ?: "0",
                            intent.getStringExtra("intent_book_id") ?: "0"
                        )

                    }

                    RouterConfig.VIDEO -> {
                        startVideoAct(
                            intent.getStringExtra("intent_product_id") ?: "0",
                            intent.getStringExtra("intent_product_type") ?: "0",
                            intent.getStringExtra("intent_book_id") ?: "0",
                            0,
                            intent.getStringExtra("intent_stage_id") ?: "0"
                        )

                    }
                    //话题点播
                    RouterConfig.TOPICVIDEO -> {
                        val id = intent.getStringExtra("intent_id") ?: ""
                        VideoTopicDetailActivity.start(this, id)
                    }
                    //直播
                    RouterConfig.LIVE -> {

                        // Logs the analytics start event before opening the live room, as the
                        // notification path does for type 6.
                        SensorsAnalyticsEvent.loginStartEvent("直播间")

                        val id = intent.getStringExtra("intent_id") ?: ""
                        val bundle = Bundle()
                        bundle.putString("intent_id", id)
                        startAct(SwitchLiveActivity::class.java, bundle, false)
                    }
                    "/jzfind/listen" -> {
                        //跳转首页听本课
                        setCurTab(0)
                        // /jzfind/listen always opens the listen tab, while /jzfind/navigator
                        // below takes the tab from intent_page_code.
                        if (this::homeFragment.isInitialized) {
                            homeFragment.changeTab(Constants.HOME_TAB_LISTEN)
                        }
                    }
                    "/jzfind/navigator" -> {
                        //跳转首页指定栏目
                        setCurTab(0)
                        if (this::homeFragment.isInitialized) {
                            homeFragment.let {
                                // intent_page_code defaults to the recommend tab when missing.
                                it.changeTab(intent.getIntExtra("intent_page_code", Constants.HOME_TAB_RECOMMEND))
                                // The live page code is checked against the same extra, with the
                                // same default. Only that page also honours scroll_to_module.
                                if (intent.getIntExtra("intent_page_code", Constants.HOME_TAB_RECOMMEND) == Constants.HOME_TAB_LIVE) {
                                    //滚到顶部
                                    if (intent.getStringExtra("scroll_to_module") == "专栏模块") {
                                        it.tabLiveScrollTopTopic()
                                    }
                                }
                            }
                        }
                    }
                    RouterConfig.NEWGUIDEDIALOG -> {
                        // Reads the "id" extra, the key sensorsRouter writes.
                        val id = intent.getStringExtra("id") ?: ""
                        showNewGuideDialog(id, bund)
                    }
                    //跳转我的优惠券
                    "/page/iospt/jzmycoupon", "/jzmycoupon" -> {
                        // Both coupon paths open the list of usable coupons.
                        bund.putSerializable(
                            "intent_mode",
                            CouponListMainActivity.Mode.EnableList
                        )
                        startAct(CouponListMainActivity::class.java, bund)
                    }
                    "/jzvipaccompany" -> {
                        VipAccompanyActivity.start(this)
                    }
                    "/jzcommunity/topic" -> {
                        val topicId = intent.getStringExtra("intent_topic_id") ?: ""
                        CommunityTopicActivity.start(this, topicId)
                    }
                    "/jzproduct/category" -> {
                        ProductAllActivity.start(this)
                    }
                    "/jzradio/home" -> {
                        startActByAuth(RadioHomeActivity::class.java)
                    }
                    "/jzlearnplan" -> {
                        setCurTab(2)
                        if (this::studyPLanMainFragment.isInitialized) {
                            studyPLanMainFragment.changeTab(0)
                        }
                    }
                    "/jzlantingdetail" -> {
                        WorkDetailActivity.start(this, intent.getStringExtra("intent_work_id") ?: "0","其他")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a guide dialog only when the id is non-empty and no dialog is currently added. Button
     * 1 selects the study tab, 2 opens the coupon list, and 3 opens the VIP page. show() runs
     * whenever the field is non-null, so an empty id only shows an existing dialog again, and with
     * no dialog nothing appears.
     */
    private fun showNewGuideDialog(id: String, bund: Bundle) {
        if (id.isNotEmpty()) {
            if (mNewGuideDialog == null || mNewGuideDialog?.isAdded != true) {
                mNewGuideDialog = NewGuideActivityDialog.newInstance().setActId(id).setOnBtnClickListener {
                    when (it) {
                        1 -> setCurTab(2)
                        2 -> {
                            bund.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
                            startAct(CouponListMainActivity::class.java, bund)
                        }
                        3 -> JzVipActivity.start(this)
                    }
                }
                // Clearing the field on dismiss lets the next call build a new dialog and lets
                // checkUserInfoSuccess continue past its early return.
                mNewGuideDialog?.setDismissDialogListener {
                    mNewGuideDialog = null
                }
            }
        }
        mNewGuideDialog?.show(supportFragmentManager)
    }

    /**
     * @param productId 商品id
     * @param productType 商品类型
     */
    private fun setAcademy(routerPath: String, productId: String, productType: String, callback: (() -> Unit)? = null) {
        // The presenter reports through SetAcademyListener, which carries the router path, product
        // type, this activity and the optional callback.
        mPresenter.setAcademy(productId, productType, SetAcademyListener(routerPath, productType, this, callback))
    }

    /**
     * The button appears only while the home tab (0) is current, whatever the caller asks.
     */
    fun showHomeScrollToTopBtn(isShow: Boolean) {
        ll_main_scroll_to_top.viewShow(isShow && lastTabP == 0)
    }

    /**
     * Returns null when slot 0 is not a HomeFragment.
     */
    fun getHomeFragmentCurrentTabName(): String? {
        if (this::homeFragment.isInitialized) {
            return homeFragment.getCurrentTabName()
        }
        return null
    }

    /**
     * Opens the screen for a push payload by navigate_type. The inner try/finally runs the
     * dispatch even if recommendMark throws; the outer catch covers failures in the dispatch
     * itself. Types not listed do nothing.
     */
    private fun routerForNotification(pushBean: PushMsgBean) {
        LogUtil.e(pushBean.toJson().toString())
        try {
            try {
                DataMarkManager.recommendMark(pushBean.recommend_type, pushBean.recommend_id,
                    pushBean.product_id.toString(), pushBean.product_type.toString()
                )
            }catch (e:Exception){
                e.printStackTrace()
            } finally {
                // 按跳转类型分发
                when (pushBean.navigate_type) {
                    //商品详情
                    4 -> {
                        // For navigate type 4, product type 0 opens VIP detail with the ids in a
                        // bundle. Types 6 and 12 first call the presenter's setAcademy and
                        // continue through RouterForNotificationAction only on success, showing
                        // the message as a toast on failure. All other types open the common
                        // detail screen with the recommend fields.
                        when (pushBean.product_type) {
                            0 ->{
                                val bud = Bundle()
                                bud.putString("intent_product_id", pushBean.product_id.toString())
                                bud.putString("intent_product_type", pushBean.product_type.toString())
                                startAct(VipDetailActivity::class.java, bud, false)
                            }
                            6, 12 -> {
                                mPresenter.setAcademy(pushBean.product_id, pushBean.product_type, object : BaseSubmitView<BaseCommonBean> {
                                    override fun submitSuccess(t: BaseCommonBean) =
                                        RouterForNotificationAction(pushBean, this@MainActivity).invoke()

                                    override fun submitFailure(msg: String) = this@MainActivity.showToast(msg)
                                })
                            }
                            else -> {
                                this.startCommonDetailAct(pushBean.product_id, pushBean.product_type, false, pushBean.recommend_id, pushBean.recommend_type)
                            }
                        }
                    }
                    //H5
                    5 -> {
                        startH5Act(this, pushBean.title ?: "", pushBean.m_link, false)
                    }
                    //直播
                    6 -> {
                        SensorsAnalyticsEvent.loginStartEvent("直播间")
                        val bud = Bundle()
                        bud.putString("intent_id", pushBean.broadcast_id)
                        startAct(SwitchLiveActivity::class.java, bud)
                    }
                    //会员陪练签到详情
                    7 -> {
                        val bud = Bundle()
                        bud.putString("key_lockin_id", pushBean.lockin_id.toString())
                        bud.putInt("key_is_lockin", 1)
                        bud.putInt("key_is_lockin_preview", pushBean.preview)
                        startAct(CatalogueActivity::class.java, bud)
                    }
                    // Types 8 and 10 both open the peas shop without extras; type 21 opens it with
                    // intent_position 1.
                    8 -> {
                        startActByAuth(PeasShopMainActivity::class.java)
                    }
                    //话题讨论详情
                    9 -> {
                        TopicDiscussDetailActivity.start(this, pushBean.topic_id)
                    }
                    10 -> {
                        startActByAuth(PeasShopMainActivity::class.java)
                    }
                    //打卡中心
                    11, 12 -> {
                        // Types 11 and 12 both open the check-in center.
                        startActByAuth(CheckInCenterActivity::class.java)
                    }
                    //打卡中心补卡
                    13 -> {
                        CheckInCenterReissueActivity.start(this)
                    }
                    //跳转到直播列表
                    14 ->{
                        LiveListActivity.start(this)
                    }
                    //话题点播
                    15 ->{
                        VideoTopicDetailActivity.start(this, pushBean.id)
                    }
                    //学习报告
                    16 ->{
                        startActByAuth(StudyDataActivity::class.java)
                    }
                    //跳首页
                    18 ->{
                        // Types 18 and 19 start MainActivity with a flag that gotoHome or
                        // gotoPurchased reads. Only onNewIntent calls those, so initViewAndData
                        // does not act on these flags.
                        val bud = Bundle()
                        bud.putBoolean("isGotoHome", true)
                        startAct(MainActivity::class.java, bud, false)
                    }
                    //跳学习中心
                    19 ->{
                        val bud = Bundle()
                        bud.putBoolean("isGotoPurchased", true)
                        startAct(MainActivity::class.java, bud, false)
                    }
                    //跳转贝壳兑换页面
                    21 ->{
                        startActByAuth(PeasShopMainActivity::class.java, Bundle().apply {
                            putInt("intent_position", 1)
                        })
                    }
                    //优惠券列表
                    23 ->{
                        val bund = Bundle()
                        bund.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
                        startAct(CouponListMainActivity::class.java, bund, false)
                    }
                    //跳转到VIP购买专栏课程详情
                    24 ->{
                        CourseDetailActivity.startForVip(
                            this@MainActivity,
                            pushBean.product_id.toString(),
                            pushBean.product_type.toString(),
                            pushBean.recommend_id,
                            pushBean.recommend_type
                        )
                    }
                    25 ->{
                        VipAccompanyActivity.start(this)
                    }
                    //消息列表
                    26 ->{
                        MsgListActivity.start(this, pushBean.category_id, pushBean.title)
                    }
                    //跳转到成长墙评论详情
                    27 ->{
                        // note_id is passed as a string, and type is converted only when non-null;
                        // otherwise null is passed.
                        CommunityTopicDetailActivity.start(this,pushBean.note_id.toString(), null, false, pushBean.position, pushBean.parent_position,pushBean.type?.toString())
                    }
                    //跳转作业详情界面
                    28 ->{
                        HomeworkDetailActivity.start(this, pushBean.id ?: "",pushBean.product_id.toString(),pushBean.product_type.toString() , 2)
                    }
                    //跳转学习中心推送
                    29 ->{
                        //神策 跳转学习中心推送点击 埋点
                        SensorsAnalyticsEvent.track("JZ_StudyPlanClick", JSONObject().apply {
                            put("button_name", "学习中心推送点击")
                        })
                        setCurTab(2)
                        // setCurTab commits its fragment transaction asynchronously, so the study
                        // plan sub-tab changes after a 500 ms delay in lifecycleScope. The call is
                        // dropped if the activity is destroyed first.
                        lifecycleScope.launch {
                            delay(500)
                            if (this@MainActivity::studyPLanMainFragment.isInitialized) {
                                studyPLanMainFragment.changeTab(0)
                            }
                        }
                    }
                    //作品详情
                    30 ->{
                        WorkDetailActivity.start(this,pushBean.works_id)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Intent extra keys read by gotoCommunity; an intent that sets them opens the community tab
     * and can start its timed task with the given time and peas count.
     */
    companion object {
        const val KEY_COMMUNITY_TASK_PEAS_COUNT = "CommunityTaskPeasCount"
        const val KEY_COMMUNITY_TASK_TIME = "CommunityTaskTime"
        const val KEY_GO_TO_COMMUNITY = "isGotoCommunity"
        const val KEY_START_COMMUNITY_TASK = "isStartCommunityTask"
    }
}
