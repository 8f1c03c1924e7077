/*
 * Gives every screen a common base: it sets the content view, creates the presenter, runs the
 * subclass setup, and tears it all down again in finish and onDestroy. It also provides shared
 * helpers for loading dialogs, loading pages, the title bar, the consent dialog and config
 * dialogs. A second group runs timed reward tasks with RxJava intervals: a ten-minute counter
 * saved per user per day, and polling for clock-in reminders. Both tasks report through one
 * slide-in tip view placed over the content. The disposables and the tip view live in fields, and
 * onDestroy disposes them so no timer outlives the screen.
 */
package com.jz.jzkjapp.common.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.base.manager.ConfigDialogManager
import com.jz.jzkjapp.common.http.config.DNSUtil
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.manager.EventCountRecordManager
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.login.LoginSubscribeEvent
import com.jz.jzkjapp.ui.video.GSYPlayFun
import com.jz.jzkjapp.utils.UMMananger
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.dialog.PermissionDialog
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.views.NavigationBar
import com.melrenia.des.views.loaderview.Gloading

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

abstract class BaseActivity<T : BasePresenter> : AppCompatActivity(), BaseCView {

    /**
     * Assigned in onCreate from loadPresenter, before initViewAndData runs. Only subclasses can
     * replace it.
     */
    lateinit var mPresenter: T
        protected set

    //判断是否需要订阅用户登录退出事件，有些界面里面本身就处理的，就不用订阅
    open var isSubscribeLoginEvent = false

    /**
     * Created only when isSubscribeLoginEvent is true. Otherwise it stays null, and both
     * unregister calls skip it.
     */
    private var loginSubscribeEvent: LoginSubscribeEvent? = null

    /**
     * Assigned only by setNavBarTitle. Reading it before that call, or on a layout without
     * R.id.navbar, throws because the property is still uninitialized.
     */
    lateinit var navigationBar: NavigationBar

    /** Call forms of [mPresenter] and [navigationBar], as many screens write them; JVM names changed so they do not clash. */
    @JvmName("presenterOf")
    fun getMPresenter(): T = mPresenter

    @JvmName("navigationBarOf")
    fun getNavigationBar(): NavigationBar = navigationBar

    /**
     * Uptime in milliseconds of the last click checkDoubleClick accepted. It starts at 0, so the
     * first click is accepted once the device has been up more than 500 ms.
     */
    private var lastClickTime: Long = 0

    private var cLoadingDialog: CLoadingDialog? = null

    /**
     * Non-null while a consent dialog is showing. isVisitorMode uses it so only one dialog is
     * shown at a time.
     */
    private var permissionDialog: PermissionDialog? = null

    /**
     * Created on first use, so screens that never show a config dialog never build the manager.
     */
    private val configDialogManager by lazy { ConfigDialogManager() }

    private val BUNDLE_FRAGMENTS_KEY = "android:support:fragments"

    /**
     * Wraps the activity in a loading and status holder the first time a loading page is needed,
     * then is reused.
     */
    private var mHolder: Gloading.Holder? = null

    /**
     * Returning 0 makes onCreate finish the activity instead of setting a content view.
     */
    protected abstract fun getLayout(): Int

    protected abstract fun initViewAndData()

    protected abstract fun loadPresenter(): T

    /**
     * Order matters: the layout is set first so views exist, then the presenter is created and
     * subscribed, then initViewAndData can use both, and the page-view statistic is sent last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayout() != 0) {
            setContentView(getLayout())
        } else {
            // The exception is created only to print its stack trace. finish is called, but
            // onCreate still goes on to create the presenter and call initViewAndData.
            try {
                throw IllegalArgumentException("You must return a right contentView layout resource Id")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                finish()
            }
        }

        mPresenter = loadPresenter()
        mPresenter?.subscribe()
        initViewAndData()
        statisticPVEvent()
        if (isSubscribeLoginEvent) {
            loginSubscribeEvent = LoginSubscribeEvent(this)
            // The subscription is keyed by this activity's event object; finish unregisters with the
            // same key.
            RxBus.getDefault().subscribe(loginSubscribeEvent!!, loginSubscribeEvent!!)
        }
    }

    fun isXiaomiShenhe() = "other" == "xiaomi" && LocalRemark.isReleaseMode(this)

    protected open fun statisticPVEvent() {

    }

    /**
     * Page start and end are reported with the same class simple name, so each onResume pairs with
     * the next onPause.
     */
    override fun onResume() {
        super.onResume()
        UMMananger.actOnPageStart(this, this.javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        UMMananger.actOnPageEnd(this, this.javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The transition override comes right after super.finish, where the platform applies it to
     * this exit. Unregistering here and again in onDestroy is harmless because the second lookup
     * finds nothing.
     */
    override fun finish() {
        super.finish()
        dismissLoadingDialog()
        closeKeyboard()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        loginSubscribeEvent?.let { RxBus.getDefault().unregister(it) }
    }

    open fun loginRefreshData() {

    }

    /**
     * Disposes every timer this class may have started. A running ten-minute counter first saves
     * its progress, so leaving the screen keeps today's seconds.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        loginSubscribeEvent?.let { RxBus.getDefault().unregister(it) }
        if (mPresenter != null) {
            mPresenter.unsubscribe()
        }
        viewDismissDisposable?.dispose()
        viewDismissDisposable = null

        videoTopicTaskDisposable?.let {
            it.dispose()
            addTodayRecord(curVideoTopicTaskTime)
        }
        videoTopicTaskDisposable = null

        // Later peasTaskDetail calls pass null instead of the lambda, which holds a reference to
        // this activity.
        peasTaskDetailCallback = null

        multiAcademyTaskDisposable?.dispose()
        multiAcademyTaskDisposable = null
    }

    /**
     * The keyboard is closed and the loading dialog dismissed even when the message is null or
     * empty. Only the toast itself is skipped.
     */
    override fun showToast(msg: String?) {
        closeKeyboard()
        dismissLoadingDialog()
        if (msg.isNullOrEmpty()) {
            return
        }
        try {
            ToastUtils.show(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showToastAndFinish(msg: String?) {
        showToast(msg)
        finish()
    }

    /**
     * Returns true to block a click within 500 ms of the last accepted one. Example: last accepted
     * at 1000 and now 1400 gives 1000 >= 900, so it is blocked and lastClickTime stays 1000. At
     * 1600 it gives 1000 >= 1100, false, so 1600 is stored and the click passes.
     */
    open fun checkDoubleClick(): Boolean {
        val curClickTime = SystemClock.uptimeMillis()
        return if (lastClickTime >= curClickTime - 500) {
            true
        } else {
            lastClickTime = curClickTime
            false
        }
    }

    override fun setContentView(layoutResID: Int) {
        // Window features must be requested before content is added, so this comes before
        // super.setContentView. An OutOfMemoryError while inflating is reported as a statistic
        // event, not rethrown, and the background is still applied.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        try {
            super.setContentView(layoutResID)
        } catch (e: OutOfMemoryError) {
            StatisticEvent.event("OutOfMemoryError", HashMap<String, String>().apply {
                this["classname"] = javaClass.name
            })
        }
        window.decorView.setBackgroundColor(
            resources.getColor(
                R.color.bg_main
            )
        )
    }

    protected fun closeKeyboard() {
        try {
            // peekDecorView returns null when the window has no decor yet. In that case there is
            // no focused window to hide a keyboard from.
            val view = window.peekDecorView()
            if (view != null) {
                val inputmanger =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    protected fun setNavBarTitle(title: String, hideableBottomView: View? = null) {
        try {
            // findViewById returns null when the layout has no navbar. The cast to a non-null type
            // then throws, the exception is caught, and the method returns after the status bar is
            // set up.
            navigationBar = findViewById(R.id.navbar) as NavigationBar
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initStatusBar(hideableBottomView)
        if (!this::navigationBar.isInitialized) {
            return
        }
        navigationBar.setTitile(title)
        navigationBar.setTitileColor(R.color.color_333333)
        navigationBar.setBackIcon(R.mipmap.icon_back_gray_new)
        navigationBar.setBackIconPadding(4f)
        navigationBar.setBackColor(R.color.black_40a)
        navigationBar.setNavBarBg(R.color.white)
        navigationBar.setNavBarBackListener { finish() }
    }
    protected fun setNavBarTitle(title: String) {
        setNavBarTitle(title,null)
    }

    /**
     * When a bottom view is given, it is hidden while the soft keyboard is up and shown again when
     * the keyboard closes.
     */
    protected fun initStatusBar(hideableBottomView: View? = null) {
        var immersionBar = ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
        hideableBottomView?.let {
            immersionBar.setOnKeyboardListener { isPopup, keyboardHeight ->
                if (isPopup) {
                    hideableBottomView.visibility = View.GONE
                } else {
                    hideableBottomView.visibility = View.VISIBLE
                }
            }
        }
        immersionBar.init()
    }

    fun dismissLoadingDialog() {

        // The reference is kept after dismiss. A later showLoadingDialog replaces it.
        if (cLoadingDialog != null) {
            cLoadingDialog!!.dismiss()
        }
    }

    open fun showLoadingDialog() {
       showLoadingDialog(true)
    }

    /**
     * isCancelable only controls touch-outside cancelling. The dialog is still assigned when the
     * activity is finishing or destroyed, but it is not shown then.
     */
    open fun showLoadingDialog(isCancelable:Boolean) {
        // Each call dismisses any earlier dialog, then creates a new one and replaces
        // cLoadingDialog, so dismissLoadingDialog reaches the one on screen.
        cLoadingDialog?.dismiss()
        cLoadingDialog = CLoadingDialog(this)
        cLoadingDialog!!.setCanceledOnTouchOutside(isCancelable)
        if (!isDestroyed && !isFinishing) {
            cLoadingDialog!!.show()
        }
        closeKeyboard()
    }

    /**
     * Called by each loading-page method, so dismissLoadingPage also works when no page was shown
     * before.
     */
    protected open fun initLoadingStatusViewIfNeed() {
        if (mHolder == null) {
            mHolder = Gloading.getDefault().wrap(this)
        }
    }

    open fun showLoadingPage() {
        initLoadingStatusViewIfNeed()
        mHolder?.showLoading()
    }

    open fun showLoadingPage(addStatusBarHeight:Boolean) {
        initLoadingStatusViewIfNeed()
        mHolder?.showLoading(addStatusBarHeight)
    }

    open fun dismissLoadingPage() {
        initLoadingStatusViewIfNeed()
        mHolder?.dismiss()
    }

    /**
     * Returns true and shows the consent dialog only when no consent has been recorded and no
     * dialog is already open. Allowing stores "1" under that key before starting the third-party
     * SDKs, so later calls return false. Cancelling records nothing, and the dismiss listener
     * clears the field, so the next call asks again.
     */
    fun isVisitorMode():Boolean{
        if(LocalRemark.getRemark("permission_01").isEmpty()&&permissionDialog == null) {
            val permissionDialog = PermissionDialog.newInstance()
            this.permissionDialog = permissionDialog
            permissionDialog.isVisitor = true
            permissionDialog.allowCallback = {
                permissionDialog.dismissAllowingStateLoss()
                LocalRemark.remark("1", "permission_01")
                LocalSetting.setThirdSDKInitSuccessTime( System.currentTimeMillis())
                //初始化神策
                SensorsAnalyticsFuns.initSensorsAnalytics(this)
                TApplication.instance.initPush()
                SentryUtils.initBugly(this)
                GSYPlayFun.changeGSYPlayManager()
                TApplication.instance.initLiveSdk()
                DNSUtil.initSDK(this)
                DNSUtil.checkDnsDomains()
                UMMananger.initUM(this)
            }
            permissionDialog.cancelCallback = {
                permissionDialog.dismissAllowingStateLoss()
            }
            permissionDialog.setDismissDialogListener {
                this.permissionDialog = null
            }
                    .show(this.supportFragmentManager)
            return true
        }
        return false
    }


    fun showConfigDialog(beans: List<AdvBean>, position: String,detailStatisticsPosition:Int? = null) {
        configDialogManager.showConfigDialog(this, beans, position, detailStatisticsPosition)
    }

    fun refreshConfigDialog(position: String) {
        // The presenter is passed along so the manager can reload the dialog data for this
        // position.
        configDialogManager.refreshConfigDialog(this,mPresenter, position)
    }

    fun configDialogClick(bean: AdvBean, position: String, selfName: String) {
        configDialogManager.configDialogClick(this, bean, position, selfName)
    }

    /**
     * Adds the recommend parameters with & when the URL already has a query, and with ? otherwise.
     * Example: "p?a=1" with id 9 becomes "p?a=1&recommend_type=57&recommend_id=9". A null or empty
     * URL gives "". A null id is written as the text null by the string template.
     */
    private fun getElevenActivityRecommendUrl(url: String?, recommendId: String?): String {
        if (url.isNullOrEmpty()) return ""
        return if (url.contains("?")) "$url&recommend_type=57&recommend_id=$recommendId" else "$url?recommend_type=57&recommend_id=$recommendId"
    }


    /**
     * 设置课程权限
     */
    fun setAcademy(pId: Int, pType: Int, callback: BaseSubmitView<BaseCommonBean>) {
        // Converts both ids to strings and delegates to the String overload.
        setAcademy(pId.toString(), pType.toString(), callback)
    }

    /**
     * Kotlin callers select this overload by the callback's String type argument. Java sees it as
     * setAcademyForQrcode.
     */
    @JvmName("setAcademyForQrcode")
    fun setAcademy(pId: Any, pType: Any, callback: BaseSubmitView<String>) {
        mPresenter?.setAcademy(pId.toString(), pType.toString(), callback)
    }

    fun setAcademy(pId: String, pType: String, callback: BaseSubmitView<BaseCommonBean>) {
        mPresenter?.setAcademy(pId, pType, callback)
    }

    /**
     * Only http or https ACTION_VIEW intents are offered to launchWeb. When it returns true the
     * intent is consumed and no activity starts. Everything else goes to the platform unchanged.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        var launchIntent = intent
        if (launchIntent != null && Intent.ACTION_VIEW == launchIntent.action) {

            val uri = launchIntent.data
            if (uri != null) {
                val scheme = uri.scheme
                if (("http" == scheme || "https" == scheme) && launchWeb(uri)) {
                    return
                }
            }
        }

        super.startActivity(launchIntent, options)
    }

    /**
     * This base version only logs the URI and returns false, so web links open normally unless a
     * subclass overrides it and returns true.
     */
    protected open fun launchWeb(uri: Uri): Boolean {
        val launchatURI = Uri.withAppendedPath(uri, "")
        LogUtil.i(launchatURI.toString())
        return false
    }

    protected open fun clearFragmentsTag(): Boolean {
        return true
    }
    /**
     * 听一听
     */
    fun gotoListenAudio(productId: Int, productType: Int, bookId: String) {
        // On success the floating player is set up before playback starts. On failure, code 1001
        // opens the product detail screen instead of showing the error message.
        mPresenter?.getAudioInfo(productId,productType,bookId,null,null,null,{
            FloatManager.getInstance().initFloat(this)
            AudioPlayerManager.getInstance().play(it)
            StatisticEvent.event("__cust_event_1")
        },{
            if (it.code == 1001){
                startCommonDetailAct(this,productId,productType)
            }else{
                showToast(it.msg)
            }
        })
    }

    /**
     * 知豆任务 -- start
     */

    private var peasTaskDetailCallback: ((String, String, String) -> Unit)? = { serial_number, name, awark_num ->
        showPeasTaskNotificationTips(serial_number, name, awark_num)
    }

    /**
     * For "6", today's saved seconds are reloaded only when no counter is running. The unbraced if
     * governs just the next line. At 600 or more nothing starts. Otherwise one tick per second is
     * handled on the main thread, up to the seconds left. Example: 450 saved gives 150 ticks. The
     * 140th tick reaches 590 and reports the task early. The 150th reaches 600, requests the
     * reward details, stops and saves.
     */
    fun startPeasTask(serial_number: String) {
        when (serial_number) {
            "6" -> { //第二课堂打卡10分钟
                var manager = EventCountRecordManager
                if (videoTopicTaskDisposable == null)
                curVideoTopicTaskTime = manager.getTodayRecord("姐姐第二课堂打卡10分钟知豆任务${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}")
                if (curVideoTopicTaskTime >= 600) {
                } else {
                    if (videoTopicTaskDisposable != null) {
                    } else {
                        videoTopicTaskDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                                .take(600 - curVideoTopicTaskTime.toLong())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    curVideoTopicTaskTime++
                                    if (curVideoTopicTaskTime == 600) {
                                        mPresenter.peasTaskDetail(serial_number, peasTaskDetailCallback)
                                        videoTopicTaskDisposable?.dispose()
                                        videoTopicTaskDisposable = null
                                        addTodayRecord(curVideoTopicTaskTime)
                                    } else if (curVideoTopicTaskTime == 590) {//提前10秒保存记录
                                        mPresenter.peasDoTask("6")
                                    }
                                }
                    }
                }
            }
            "8", "10" -> {
                // These tasks have no timer; their reward details are requested at once.
                mPresenter.peasTaskDetail(serial_number, peasTaskDetailCallback)
            }
        }
    }

    /**
     * Uses the same per-user key that startPeasTask reads. When no user info is loaded, the key
     * ends in the text null.
     */
    private fun addTodayRecord(curVideoTopicTaskTime: Int) {
        EventCountRecordManager.addTodayRecord("姐姐第二课堂打卡10分钟知豆任务${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}", curVideoTopicTaskTime)
    }

    fun completePeasTask(serial_number: String) {
        mPresenter.peasTaskDetail(serial_number, peasTaskDetailCallback)
    }

    /**
     * Saves the partial count, so the next start for "6" on the same day resumes from it rather
     * than from zero.
     */
    fun stopPeasTask(serial_number: String) {
        when (serial_number) {
            "6" -> { //第二课堂打卡
                videoTopicTaskDisposable?.let {
                    it?.dispose()
                    videoTopicTaskDisposable = null
                    addTodayRecord(curVideoTopicTaskTime)
                }
            }
            "8", "10" -> {
            }
        }
    }

    /**
     * Seconds counted today for task "6". It is seeded from the saved record and written back on
     * stop, completion and onDestroy.
     */
    private var curVideoTopicTaskTime = 0
    private var videoTopicTaskDisposable: Disposable? = null

    /**
     * 当听完书打完卡
     */
    fun showPeasTaskNotificationTips(serial_number: String, name: String, awark_num: String) {
        // Task "10" shows its tip at most once per day per user, guarded by a dated record. Task
        // "6" stores 600, so later starts that day take the finished branch.
        if (serial_number == "10") {
            if (EventRecordManager.todayHasRecord("知豆任务每日听书任务${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}"))
                return
            EventRecordManager.addRecord("知豆任务每日听书任务${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}", System.currentTimeMillis())
            AudioPlayerManager.getInstance().stopPeasTask()
        } else if (serial_number == "6") {
            addTodayRecord(600)
        }
        val notificationTips = layoutInflater.inflate(R.layout.viewgroup_notification_tips, null)
        notificationTips.findViewById<TextView>(R.id.tv_notification_tips_btn).onClick {
            startActByAuth(this@BaseActivity, PeasShopMainActivity::class.java)
        }
        notificationTips.findViewById<TextView>(R.id.tv_notification_tips_desc).text = "恭喜完成" + name + "任务，获得" + awark_num + "知豆"

        showNotificationTips(notificationTips)
    }
    /**
     * 展示小提示
     */
    fun showNotificationTips(view: View) {
        // The first call moves the decor's existing content into a new FrameLayout with show and
        // hide animations, and puts that frame back into the decor. Tips are then added on top of
        // the content inside the frame.
        if (rootLayout == null) {
            val decorView = window.decorView as ViewGroup
            val transView = decorView.getChildAt(0) as ViewGroup
            decorView.removeView(transView)
            val viewGroup = FrameLayout(this)
            viewGroup.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            addViewShowAnim(viewGroup)
            viewGroup.addView(transView)
            rootLayout = viewGroup
            decorView.addView(rootLayout)
        }

        // Only one tip is shown at a time. A tip requested while another is visible is dropped,
        // not queued.
        if (notificationView != null) {
            return
        }

        notificationView = view
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The tip spans the width minus 10 dp on each side and sits 40 dp from the top.
        layoutParams.topMargin = dpToPx(40f)
        layoutParams.leftMargin = dpToPx(10f)
        layoutParams.rightMargin = dpToPx(10f)
        notificationView?.layoutParams = layoutParams

        rootLayout?.addView(notificationView)
        // Closes the tip once, 3 seconds after it is added, unless it was closed earlier.
        viewDismissDisposable = Observable.interval(3000, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    closeNotificationTips()
                }
    }
    @SuppressLint("CheckResult")
    fun closeNotificationTips() {
        notificationView?.let {
            rootLayout?.removeView(notificationView)
            notificationView = null
        }

        viewDismissDisposable?.dispose()
        viewDismissDisposable = null
    }

    private var notificationView: View? = null
    /**
     * 停止小提示
     */
    private var viewDismissDisposable: Disposable? = null
    private var rootLayout: ViewGroup? = null
    /**
     * 添加view展示动画
     */
    private fun addViewShowAnim(view: ViewGroup?) {
        // Both directions last 800 ms with no delay. The animators have no target because
        // LayoutTransition applies them to each added or removed child.
        val transition = LayoutTransition()
        transition.setAnimator(LayoutTransition.APPEARING, getAppearingAnim())
        transition.setDuration(LayoutTransition.APPEARING, 800)
        transition.setStartDelay(LayoutTransition.APPEARING, 0)
        transition.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnim())
        transition.setDuration(LayoutTransition.DISAPPEARING, 800)
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0)
        view?.layoutTransition = transition
    }
    /**
     * The tip fades in while sliding down from 200 pixels above its place.
     */
    private fun getAppearingAnim(): Animator {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(null, "Alpha", 0f, 1f),
            ObjectAnimator.ofFloat(null, "translationY", -200f, 0f)
        )
        return set
    }

    /**
     * The reverse of the appearing animation: the tip fades out while sliding 200 pixels up.
     */
    private fun getDisappearingAnim(): Animator {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(null, "Alpha", 1f, 0f),
            ObjectAnimator.ofFloat(null, "translationY", 0f, -200f)
        )
        return set
    }

    /**
     * 第二课堂新增的任务
     */
    internal var multiAcademyTaskDisposable: Disposable? = null

    /**
     * Only one poll runs at a time, and a second start is ignored. page_type -1 polls live
     * messages every 10 seconds. Any other type polls every 60 seconds. In both cases a positive
     * answer or an error stops polling, and a positive answer shows the reminder. The first
     * request is made after the first full interval.
     */
    fun startMultiAcademyTask(page_type: Int, liveId: String = "") {
        if (multiAcademyTaskDisposable != null) {
            return
        }
        multiAcademyTaskDisposable = if (page_type == -1) {
            Observable.interval(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mPresenter.getLivePushMessage(
                                liveId,
                                {
                                    if (it?.school_clock?.type == 1) {
                                        multiAcademyTaskDisposable?.dispose()
                                        multiAcademyTaskDisposable = null
                                        // The live branch always passes clock layout 1 and uses
                                        // the live id as the target.
                                        showMultiAcademyNotification(page_type, liveId, 1, it!!.school_clock?.clock_layout_text)
                                    }
                                },
                                {
                                    multiAcademyTaskDisposable?.dispose()
                                    multiAcademyTaskDisposable = null
                                })
                    }
        } else {
            Observable.interval(60, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mPresenter.checkAcademyNotificationInfo(
                                page_type,
                                {
                                    if (it.clock_layout == 1) {
                                        multiAcademyTaskDisposable?.dispose()
                                        multiAcademyTaskDisposable = null
                                        // The other branch passes the chapter id as the target,
                                        // and the clock layout comes from the response.
                                        showMultiAcademyNotification(page_type, it.chapter_id.toString(), it.clock_layout, it.clock_layout_text)
                                    }
                                },
                                {
                                    multiAcademyTaskDisposable?.dispose()
                                    multiAcademyTaskDisposable = null
                                })
                    }
        }
    }

    fun stopMultiAcademyTask() {
        multiAcademyTaskDisposable?.dispose()
        multiAcademyTaskDisposable = null
    }

    /**
     * The caller's btnClick runs before the status is submitted. The target is a live id when
     * pageType is -1 and a chapter id otherwise. A tap also closes the tip and stops any polling.
     * If another tip is visible, this one is dropped.
     */
    fun showMultiAcademyNotification(pageType: Int, targetId: String, clockLayout: Int, clockLayoutText: String?, btnClick: (() -> Unit)? = null) {
        val notificationTips = layoutInflater.inflate(R.layout.viewgroup_notification_tips, null)
        notificationTips.findViewById<ImageView>(R.id.iv_notification_tips)
                .setImageResource(R.mipmap.icon_academy_notification)
        notificationTips.findViewById<TextView>(R.id.tv_notification_tips_title).text = "打卡提醒"
        notificationTips.findViewById<TextView>(R.id.tv_notification_tips_btn).text = "好的"
        notificationTips.findViewById<TextView>(R.id.tv_notification_tips_btn).onClick {
            btnClick?.invoke()
            if (pageType == -1) {
                mPresenter.submitMultiAcademyLiveNotificationLog(targetId, clockLayout)
            } else {
                mPresenter.submitAcademyNotificationStatus(targetId, clockLayout)
            }
            closeNotificationTips()
            multiAcademyTaskDisposable?.dispose()
            multiAcademyTaskDisposable = null
        }
        notificationTips.findViewById<TextView>(R.id.tv_notification_tips_desc).text = clockLayoutText ?: ""

        showNotificationTips(notificationTips)
    }

    /**
     * 知豆任务 -- end
     */

}
