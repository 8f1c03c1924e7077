/*
 * Runs the launch screen: when the activity is the root of its task, it places the ad controls
 * below the status bar and holds third-party SDK setup behind a privacy dialog. It then asks the
 * presenter for platform config and a launch ad. The ad image is chosen by screen size and shown
 * with a countdown; tapping it opens its target, while skipping, expiry or any failure calls
 * keepGo. keepGo, routerTo and the link listener each leave for MainActivity with extras that say
 * where to go, and isReadyKeepGo limits keepGo to one forward. When the activity is not the task
 * root, it forwards at once and finishes.
 */
package com.jz.jzkjapp.ui.splash

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.manager.ConfigDialogManager
import com.jz.jzkjapp.common.config.RouterConfig
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.config.DNSUtil
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.adapter.GlobalAdapter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.video.GSYPlayFun
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.RegExUtil
import com.jz.jzkjapp.utils.UMMananger
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.dialog.PermissionDialog
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.startActForUm
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.views.loaderview.Gloading
import tv.danmaku.ijk.media.player.IjkMediaPlayer

import java.util.HashMap

class SplashActivity : BaseActivity<SplashPresenter>(), SplashView {
    /**
     * Ad returned by initSuccess. It is null until then, so tapping the ad button before an ad
     * arrives does nothing.
     */
    private var  bean: AdvBean?=null
    /**
     * Created at the end of initApp. The isInitialized checks in the ad click handler and
     * onDestroy cover the time before that, for example while the privacy dialog is still open.
     */
    private lateinit var rxCountDownUtils: RxCountDownUtils
    /**
     * One-shot gate for keepGo. While it is true, the next keepGo forwards to MainActivity. keepGo
     * and the install-link branch set it to false, so a later countdown end, image failure or
     * presenter failure does not start MainActivity again. The visitor path sets it back to true.
     */
    var isReadyKeepGo: Boolean = true
    /**
     * Shared by handleUMLink and by the install-parameter query in initApp, so link clicks and
     * install links both end up in onLink.
     */
    private val umlinkAdapter = object : UMLinkListener {
        override fun onLink(path: String?, query_params: HashMap<String, String>?) {
            // 在此获得点击分享链接传递的业务参数.
            LogUtil.e("onLink -- $path -- ${query_params?.toString()}")
            // Missing values default to empty strings, so a null map fails the install check below
            // and the callback does nothing.
            val linkId = query_params?.get(UM_LINK_PARAMS_ID_KEY) ?: ""
            val installKey = query_params?.get(UM_LINK_PARAMS_INSTALL_KEY) ?: ""
            // Routing happens only when the path is non-empty and the scene parameter equals
            // "install".
            if (!path.isNullOrEmpty() && installKey == UM_LINK_PARAMS_INSTALL_VALUE) {
                //单机版拉新弹窗只弹一次
                if (!EventRecordManager.hasRecord("拉新活动弹窗V3.1.1_$linkId")) {
                    EventRecordManager.addRecord("拉新活动弹窗V3.1.1_$linkId", System.currentTimeMillis())
                    //去做路由跳转
                    isReadyKeepGo = false//不背后台干扰
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("intent_router_path", path)
                    query_params?.get("id")?.let { bundle.putString("id", it) }
                    intent.putExtras(bundle)
                    intent.data = getIntent().data
                    this@SplashActivity.startActForUm(intent, false)
                    finish()
                }
            }
        }

        // Passes the install uri to handleUMLink, which hands it to the link SDK together with
        // this same listener.
        override fun onInstall(install_params: HashMap<String, String>?, uri: Uri?) {
            // 在此获得安装后推送的业务参数.
            LogUtil.i("handleUMLink")
            handleUMLink(uri)
        }

        // A null error still shows a toast, with the text "null", because of the nullable
        // toString.
        override fun onError(error: String?) {
            showToast(error.toString())
        }

    }


    override fun loadPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    /**
     * When other activities sit below this one in its task, ads, the privacy dialog and SDK init
     * are all skipped. The code routes directly, using the same rule as keepGo, and finishes.
     */
    override fun initViewAndData() {
        if (!isTaskRoot) {
            val data = intent.data
            handleUMLink(data)
            if (data == null) {
                val pushInfo = intent.getStringExtra("intent_info")
                if (pushInfo.isNullOrEmpty()) {
                    startAct(MainActivity::class.java)
                } else {
                    routerTo(data)
                }
            } else {
                routerTo(data)
            }
            finish()
            return
        }
        StatisticEvent.event("pv_start")
        //沉浸式状态栏
        val immersionBar = ImmersionBar.with(this, false)
        hideStatusBar()
        // Sets the ad button's top to the status bar height plus 5dp, so it stays clear of the
        // status bar area once hideStatusBar has made the layout full screen.
        var set = ConstraintSet();
        set.clone(findViewById<ConstraintLayout>(R.id.cl_splash_root));
        set.connect(R.id.btn_splash_tips, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, statusBarHeight.plus(5f.dpToPx()));

        set.applyTo(findViewById<ConstraintLayout>(R.id.cl_splash_root));
        immersionBar.init()
        //用户隐私弹窗
        initBeforeAgreePrivacy()
    }

    private fun initBeforeAgreePrivacy() {
        // An empty remark means the privacy dialog has never been accepted, so the dialog is shown
        // and init waits for the user's choice.
        if (LocalRemark.getRemark("permission_01").isEmpty()) {
            val dialog = PermissionDialog.newInstance()
            // Accepting saves the remark, so later launches skip the dialog. It also records the
            // SDK init time and starts analytics, push, live, crash reporting and player setup
            // before running the normal init.
            dialog.allowCallback = {
                dialog.dismissAllowingStateLoss()
                LocalRemark.remark("1", "permission_01")
                //神策
                LocalSetting.setThirdSDKInitSuccessTime(System.currentTimeMillis())
                SensorsAnalyticsFuns.initSensorsAnalytics(this)
                //推送
                initPush()
                //直播
                TApplication.getInstance().initLiveSdk()
                //bugly
                SentryUtils.initBugly(this)
                GSYPlayFun.changeGSYPlayManager()

                init()
            }
            // Declining closes the splash without any init or routing.
            dialog.cancelCallback = {
                dialog.dismissAllowingStateLoss()
                finish()
            }
            // Visitor mode skips SDK setup and the ad. Once platform config returns, it goes
            // straight to keepGo; isReadyKeepGo is reset first so that call forwards.
            dialog.visitorCallback = {
                dialog.dismissAllowingStateLoss()
                isReadyKeepGo = true
                mPresenter.initPlatformConfig(0) {
                    keepGo()
                }

            }
            dialog.show(supportFragmentManager)
        } else {
            init()
        }
    }

    /**
     * The platform-config callback runs initData, which requests the ad. initApp, which is called
     * right after the request, is what creates rxCountDownUtils for the ad countdown.
     */
    fun init() {
        mPresenter.initPlatformConfig(0) {
            initData()
        }

        //初始化dns
        DNSUtil.initSDK(this)
        DNSUtil.checkDnsDomains()

        //初始化app
        initApp()
    }

    private fun initApp() {
        // Analytics init is skipped in the dev environment.
        if (!RunEnvironmentConfig.isDevEnvironment()) {
            initUM()
        }
        //深度还原下载地址
        handleUMLink(intent.data)
        // Install parameters are requested only once, guarded by a record in EventRecordManager.
        // Results arrive in umlinkAdapter.
        if (!EventRecordManager.hasRecord("友盟ULink安装参数")) {
            EventRecordManager.addRecord("友盟ULink安装参数", System.currentTimeMillis())
            MobclickLink.getInstallParams(this, false, umlinkAdapter)
        }
        //surface加载动画
        initLoadingPage()
        //播放器初始化
        initPlayerSetting()

        // Works only once an ad bean exists. It logs the click, stops the countdown and opens
        // MainActivity on a route chosen by navigate_type: 4 opens product detail, 5 opens a web
        // page with the ad's link and name, and 6 opens a live room. Any other type finishes the
        // splash without starting MainActivity.
        findViewById<ShapeTextView>(R.id.btn_splash_tips).setOnClickListener {
            bean?.let {
                SensorsAnalyticsEvent.trackADView(2, ConfigDialogManager.AD_TYPE_LANCH,"开屏页",it)

                StatisticEvent.event("click_start_advertising")
                DataMarkManager.recommendMark(
                    it.recommend_type,
                    it.recommend_id,
                    it.product_id,
                    it.product_type.toString()
                )
                // Cancelling here keeps the countdown's onFinished from calling keepGo after the
                // ad target has opened.
                if (::rxCountDownUtils.isInitialized) rxCountDownUtils.cancel()
                when (it.navigate_type) {
                    4 -> {
                        val intent = Intent(this, MainActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("intent_router_path", RouterConfig.DETAIL)
                        bundle.putString("intent_product_id", it.product_id.toString())
                        bundle.putString("intent_product_type", it.product_type.toString())
                        intent.putExtras(bundle)
                        intent.data = getIntent().data
                        startActForUm(intent, false)
                    }

                    5 -> {
                        SentryUtils.setData_source("开屏广告")
                        val intent = Intent(this, MainActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("intent_router_path", RouterConfig.H5)
                        bundle.putString("intent_url", it.link)
                        bundle.putString("intent_title", it.name)
                        intent.putExtras(bundle)
                        intent.data = getIntent().data
                        startActForUm(intent, false)
                    }

                    6 -> {
                        val intent = Intent(this, MainActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("intent_router_path", RouterConfig.LIVE)
                        bundle.putString("intent_id", it.live_id)
                        intent.putExtras(bundle)
                        intent.data = getIntent().data
                        startActForUm(intent, false)
                    }
                }
                finish()
            }
        }
       // The countdown label also works as the skip button.
       findViewById<ShapeTextView>(R.id.tv_splash_countdown).setOnClickListener {
            keepGo()
        }
        // Created after the click handlers are set, but before any ad image can load, because
        // initSuccess comes from the ad request started in init.
        rxCountDownUtils = RxCountDownUtils()
    }

    private fun initData() {
        // If checkAdInfo throws synchronously, the splash moves on without an ad. The login
        // refresh runs either way.
        try {
            mPresenter.checkAdInfo()
        } catch (e: Exception) {
            keepGo()
        }
        mPresenter.refreshLogin()
    }

    /**
     * Copies known link query parameters into MainActivity extras. Some keys are renamed: video_id
     * to intent_id, list_type to intent_type, works_id to intent_work_id, type to intent_page_code
     * (1 when not a number). With a null uri only push info is forwarded.
     */
    private fun routerTo(data: Uri?) {
        val intent = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        if (data != null) {
            bundle.putString("intent_router_path", data.path)
            data.getQueryParameter("product_id")?.let {
                bundle.putString("intent_product_id", it)
            }
            data.getQueryParameter("product_type")?.let {
                bundle.putString("intent_product_type", it)
            }
            data.getQueryParameter("book_id")?.let {
                bundle.putString("intent_book_id", it)
            }
            data.getQueryParameter("chapter_id")?.let {
                bundle.putString("intent_chapter_id", it)
            }
            data.getQueryParameter("stage_id")?.let {
                bundle.putString("intent_stage_id", it)
            }
            data.getQueryParameter("video_id")?.let {
                bundle.putString("intent_id", it)
            }
            data.getQueryParameter("term_id")?.let {
                bundle.putString("intent_term_id", it)
            }
            data.getQueryParameter("list_type")?.let {
                bundle.putString("intent_type", it)
            }
            data.getQueryParameter("url")?.let {
                bundle.putString("intent_url", it)
            }
            data.getQueryParameter("topic_id")?.let {
                bundle.putString("intent_topic_id", it)
            }
            data.getQueryParameter("works_id")?.let {
                bundle.putString("intent_work_id", it)
            }
            data.getQueryParameter("link_type")?.let {
                bundle.putString("link_type", it)
            }
            data.getQueryParameter("id")?.let {
                bundle.putString("id", it)
            }
            data.getQueryParameter("type")?.let {
                bundle.putInt("intent_page_code", if (RegExUtil.isNum(it)) it.toInt() else 1)
            }

        }
        // Push info is forwarded whether or not a uri exists. A notification-open event is tracked
        // with the title and content, and each defaults to empty.
        val pushInfo = getIntent().getStringExtra("intent_info")
        if (pushInfo != null) {
            bundle.putString("intent_info", pushInfo)



            val title=getIntent().getStringExtra("intent_gt_title")?:""
            val content=getIntent().getStringExtra("intent_gt_content")?:""

             SensorsAnalyticsFuns.trackAppOpenNotification(pushInfo,title,content)

        }
        intent.putExtras(bundle)
        // The launching intent's uri also travels along as intent data, separate from the copied
        // parameters.
        intent.data = getIntent().data
        startActForUm(intent, false)
    }

    private fun initPlayerSetting() {
        // Turns off native player logging.
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
    }

    private fun initLoadingPage() {
        // Makes GlobalAdapter the default adapter for Gloading.
        Gloading.initDefault(GlobalAdapter())
    }

    private fun initUM() {
        UMMananger.initUM(this)
    }

    fun initPush() {
        TApplication.getInstance().initPush()
    }

    /**
     * Every exit from this screen, including the one after routing, goes through here and gets the
     * fade_out animation.
     */
    override fun finish() {
        super.finish()
        //第一个参数为第二个Activity进入时的动画
        //第二个为第一个Activity退出时的动画
        overridePendingTransition(0, R.anim.fade_out);
    }

    override fun onDestroy() {
        // Stops the countdown so its callbacks cannot call keepGo after the activity is destroyed.
        if (::rxCountDownUtils.isInitialized) rxCountDownUtils.cancel()
        super.onDestroy()
    }

    /**
     * When the ad request fails, normal routing continues without an ad.
     */
    override fun initFailure(msg: String) {
        keepGo()
    }

    fun keepGo() {
        // Clears the flag before routing, so the countdown end, an image failure, a skip tap and a
        // presenter failure together start MainActivity only once. With no uri and no push info, a
        // bare MainActivity opens; otherwise routerTo builds the extras.
        if (isReadyKeepGo) {
            isReadyKeepGo = false
            val data = intent.data
            if (data == null) {
                val pushInfo = intent.getStringExtra("intent_info")
                if (pushInfo.isNullOrEmpty()) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.data = getIntent().data
                    startActForUm(intent, false)
                } else {
                    routerTo(data)
                }
            } else {
                routerTo(data)
            }
            finish()
        }
    }

    override fun initSuccess(t: AdvBean) {
        LogUtil.i(t.toJson().toString())
        bean=t
        SensorsAnalyticsEvent.trackADView(1, ConfigDialogManager.AD_TYPE_LANCH,"开屏页",t)

        //根据屏幕尺寸取合适的图片
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // Picks a cover by screen size. A width of 720 uses cover. A width of 1080 uses cover2 up
        // to a height of 1920, cover3 for heights from 1921 to 2160, and cover4 above that. Any
        // other width uses cover2. For example, 1080x2340 gives cover4, and 1440x2560 gives
        // cover2. A null cover becomes empty.
        val adUrl: String = when {
            widthPixels == 720 -> t.cover ?: ""
            widthPixels == 1080 -> {
                when {
                    heightPixels <= 1920 -> t.cover2 ?: ""
                    heightPixels in 1921..2160 -> t.cover3 ?: ""
                    else -> t.cover4 ?: ""
                }
            }
            else -> t.cover2 ?: ""
        }
        // If there is no image for this screen, there is no ad to show, so routing continues at
        // once.
        if (adUrl.isEmpty()) {
            keepGo()
            return
        }
        // Loads with the application context, and the result is drawn into this activity's views
        // only after the bitmap is ready.
        Glide.with(TApplication.getInstance()).asBitmap().load(adUrl)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    findViewById<ImageView>(R.id.iv_launcher_ad).setImageBitmap(resource)
                    val tvCountdown: ShapeTextView = findViewById(R.id.tv_splash_countdown)
                    tvCountdown.viewVisible();
                    val btnSplashTips: ShapeTextView = findViewById(R.id.btn_splash_tips)
                    btnSplashTips.viewVisible();
                    // The countdown length is 4. The label shows countTime minus the value passed
                    // to onExecute, so a value of 1 displays 3 seconds.
                    val countTime = 4
                    rxCountDownUtils.countdown(
                        countTime,
                            object : RxCountDownUtils.RxCountdownFinishedListener {
                                override fun onExecute(second: Long) {
                                    val tvCountdown: ShapeTextView? = findViewById(R.id.tv_splash_countdown)
                                    tvCountdown?.text ="跳过广告 ${countTime-second}秒"
                                }

                                // Disabling the label stops further skip taps. keepGo then
                                // forwards, unless a skip tap has already done so.
                                override fun onFinished() {
                                    val tvCountdown: ShapeTextView? = findViewById(R.id.tv_splash_countdown)
                                    tvCountdown?.text ="跳过广告"
                                    tvCountdown?.isEnabled=false
                                    keepGo()

                                }
                            })
                }
                // If the image fails to load, the splash continues without an ad.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    keepGo()
                }
            })
    }

    /**
     * Any result for request code 101, granted or not, runs init.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                init()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent means later calls to keepGo and routerTo read its data instead of
        // the original launch data.
        setIntent(intent)
        handleUMLink(intent?.data)
    }

    /**
     * The parameter named intent is actually a Uri. It goes to the link SDK with umlinkAdapter,
     * and results arrive in onLink or onInstall.
     */
    fun handleUMLink(intent: Uri?) {
        MobclickLink.handleUMLinkURI(this, intent, umlinkAdapter)
    }

    override fun getLayout(): Int {
        return R.layout.activity_splash
    }

    companion object {
        private const val UM_LINK_PARAMS_ID_KEY = "_linkid_"
        private const val UM_LINK_PARAMS_INSTALL_KEY = "_scene_"
        private const val UM_LINK_PARAMS_INSTALL_VALUE = "install"
    }

    /**
     * The empty body means the back key does nothing on the splash screen.
     */
    override fun onBackPressed() {
    }
}
