/*
 * Sets up the process-wide Android application. attachBaseContext installs multidex and, when the
 * stored "permission_01" remark equals "1", applies WebView and finalizer adjustments. onCreate
 * then configures logging, toasts, RxJava errors, analytics pre-init and loading views, and
 * finally starts the consent-gated SDKs. The companion holds the application instance and two
 * lazily built preference stores that every caller shares. logout tears down login state: it
 * unbinds the push alias, clears tokens, posts a sticky LOGOUT event and drops the per-user store.
 */
package com.jz.jzkjapp.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.blankj.rxbus.RxBus
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.hjq.toast.ToastUtils
import com.igexin.sdk.PushManager
import com.jz.jzkjapp.common.base.BasePreference
import com.jz.jzkjapp.common.config.CrashHandler
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.adapter.EmptyAdapter
import com.jz.jzkjapp.ui.adapter.LoadingAdapter
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.ui.video.GSYPlayFun
import com.jz.jzkjapp.utils.UMMananger
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.view.CommonRefreshFooter
import com.jz.jzkjapp.widget.view.CommonRefreshHeader
import com.jz.jzkjapp.widget.view.page.App
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.umeng.commonsdk.UMConfigure
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.views.ToastStyle
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/**
 * 全局application
 */
class TApplication : Application() {
    /**
     * These fields live for the whole process; the instance getters preference and userPreference
     * read and fill the two store caches here.
     */
    companion object {
        private var mApplication: TApplication? = null
        private var preference: BasePreference? = null
        private var userPreference: BasePreference? = null


        /**1.instance*/
        fun getInstance(): TApplication {
            // Builds a bare object only when no application has been recorded; once
            // attachBaseContext has run, the system-created instance is returned.
            if (mApplication == null) {
                mApplication = TApplication()
            }
            return mApplication as TApplication
        }

        /** Property form of [getInstance], as most callers read it; the JVM getter is renamed so it does not clash. */
        val instance: TApplication
            @JvmName("instance") get() = getInstance()

        /**
         * Companion init blocks compile into TApplication's static initializer, so the refresh
         * header and footer creators are registered once, before any instance exists.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context,  layout->
                CommonRefreshHeader(context)
            }

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                CommonRefreshFooter(context)
            }
        }
    }

    //非隐私权限配置情况下，第一次进来禁掉所有第三方
    private var isNotAgreePermissionThisStart = false
    /**
     * Only upgrading and upgradeFinished change this flag, and only isUpgrading reads it.
     */
    private var isUpgrading = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must follow super.attachBaseContext so classes in secondary dex files can load before
        // any code below needs them.
        MultiDex.install(this)
        // From here on getInstance() is this application, so the consent read below opens its store.
        mApplication = this

        // Any value other than "1", including null, skips both early steps; checkPermissionConf
        // reads the same key again in onCreate.
        val permission01 = LocalRemark.getRemark("permission_01")
        if (permission01 == "1") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                initWebViewDataDirectory(this)
            }
            // Runs whatever the SDK level; the method filters on brand and version itself.
            fixTimeoutException()}

    }

    override fun onCreate() {
        super.onCreate()

        LogUtil.isDebug = RunEnvironmentConfig.isDevEnvironment()
        mApplication = this

        // Builds the shared store eagerly; the preference getter still null-checks for calls made
        // before onCreate.
        TApplication.preference = BasePreference(this)

        if (RunEnvironmentConfig.isDevEnvironment())
            CrashHandler.init(this)

        // The steps from here to initLoadingPage run whatever the consent value; initUM only
        // pre-initialises analytics, with device-ID collection switched off.
        initToast()
        initEbookApp()
        handleRxjavaError()
        initUM()
        initLoadingPage()

        // Starts the consent-gated SDKs last, after the common setup above.
        checkPermissionConf()

        //大图初始化
        BigImageViewer.initialize(GlideImageLoader.with(this));

    }

        private fun initLoadingPage() {
            // Global registration, so each LoadingStateView uses LoadingAdapter for loading and
            // EmptyAdapter for empty states.
            LoadingStateView.setViewDelegatePool {
                register(ViewType.LOADING, LoadingAdapter())
                register(ViewType.EMPTY, EmptyAdapter())
            }
        }

    private fun checkPermissionConf() {
        val permission01 = LocalRemark.getRemark("permission_01")
        if (permission01 == "1") {
            // Records when third-party initialisation started, then starts the SDKs in the order
            // below.
            LocalSetting.setThirdSDKInitSuccessTime(System.currentTimeMillis())

            //初始化神策sdk
            SensorsAnalyticsFuns.initSensorsAnalytics(this)

            //bugly 统计
            SentryUtils.initBugly(this)

            //视频播放逻辑调整
            GSYPlayFun.changeGSYPlayManager()

            //初始化推送
            initPush()

            //初始化直播
            initLiveSdk()

        } else {
            // Nothing in this class resets the flag, so it stays true for the rest of the process;
            // other code reads it through getIsNotAgreePermissionThisStart.
            isNotAgreePermissionThisStart = true
        }
    }

    /**
     * Every identifier-collection switch is set before initialize is called.
     */
    fun initPush() {
        PushManager.getInstance().setImeiEnable(this, false)
        PushManager.getInstance().setImsiEnable(this, false)
        PushManager.getInstance().setMacEnable(this, false)
        PushManager.getInstance().setIccIdEnable(this, false)
        PushManager.getInstance().setSerialNumberEnable(this, false)
        PushManager.getInstance().setCellInfoEnable(this, false)
        PushManager.getInstance().setIpEnable(this, false)
        PushManager.getInstance().setAdvertisingIdEnable(this, false)
        PushManager.getInstance().initialize(this)
    }

    fun initLiveSdk() {
        try {
            // The licence and key come from RunEnvironmentConfig; any exception is printed and
            // swallowed, so startup continues without the live SDK.
            TXLiveBase.getInstance().setLicence(applicationContext, RunEnvironmentConfig.getLiveLicence(), RunEnvironmentConfig.getLiveLicenceKey());
            // The listener only logs the licence load result.
            TXLiveBase.setListener(object : TXLiveBaseListener() {
                override fun onLicenceLoaded(result: Int, reason: String?) {
                    super.onLicenceLoaded(result, reason)
                    LogUtil.v("txlive", "onLicenceLoaded: result:$result, reason:$reason");
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initUM() {
        UMConfigure.enableImeiCollection(false)
        UMConfigure.enableImsiCollection(false)
        UMConfigure.enableIccidCollection(false)
        UMConfigure.preInit(
            this,
            RunEnvironmentConfig.getUMAppId(),
            SystemUtil.getChannel(this)
        )
    }

    private fun initEbookApp() {
        App().initEBookApp(this)
    }


    private fun initToast() {
        ToastUtils.init(this, ToastStyle())
    }

    private fun handleRxjavaError() {
        // Without a global handler, RxJava passes undeliverable errors to the thread's uncaught
        // handler. Here UndeliverableException is dropped, other errors with a message are logged
        // at debug level, and errors without a message are dropped.
        RxJavaPlugins.setErrorHandler(Consumer<Throwable> { e ->
            if (e is UndeliverableException) {
                return@Consumer
            }
            e.message?.let { LogUtil.d(it) }
        })
    }

    /**
     * 修复 FinalizerDaemon: java.util.concurrent.TimeoutException 的情况
     *
     */
    private fun fixTimeoutException() {
        try {
            // Applies only to OPPO devices below Android N. Through reflection it sets
            // MAX_FINALIZE_NANOS to Long.MAX_VALUE and calls stop on the FinalizerWatchdogDaemon
            // instance. Any missing class, field or method lands in the catch.
            if (Build.BRAND.equals("oppo", ignoreCase = true) &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N
            ) {
                val clazz = Class.forName("java.lang.Daemons")
                val maxField = clazz.getDeclaredField("MAX_FINALIZE_NANOS")
                maxField.isAccessible = true
                val newValue = java.lang.Long.MAX_VALUE
                maxField.set(null, newValue)
                val innerClazz = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
                val method = innerClazz.superclass!!.getDeclaredMethod("stop")
                method.isAccessible = true
                val field = innerClazz.getDeclaredField("INSTANCE")
                field.isAccessible = true
                val instance = field.get(null)
                method.invoke(instance)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Backed by the companion field of the same name, which is why the code qualifies it with
     * TApplication.
     */
    val preference: BasePreference get() {
        if (TApplication.preference == null) {
            TApplication.preference = BasePreference(this)
        }
        return TApplication.preference!!
    }

    /**
     * The store name is "config" plus the current user id, or plain "config" with no user. For
     * example, user 42 gives "config42". It is built on first read and kept until
     * emptyUserBasePreference clears it.
     */
    val userPreference: BasePreference get() {
        if (TApplication.userPreference == null)
            TApplication.userPreference = BasePreference(
                this,
                "config" + (LocalBeanInfo?.userMainInfo?.user_info?.let { it.user_id } ?: "")
            )

        return TApplication.userPreference!!
    }

    fun emptyUserBasePreference() {
        TApplication.userPreference = null
    }


    /**跳转登录*/
    fun gotoLogin() {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        val intent = Intent(this@TApplication, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isgotoMain", false)
        startActivity(intent)
    }


    fun logout() {

        // Playback stops before the account data is cleared.
        if (AudioPlayerManager.getInstance().getIsPlaying())
            AudioPlayerManager.getInstance().stop()


        LocalBeanInfo?.let {
            it.userMainInfo?.let {
                it.user_info?.let {

                    // For user 42 the alias is "jzkj_test_42" in dev and "jzkj_42" otherwise; if
                    // any level is null, nothing is unbound.
                    if (RunEnvironmentConfig.isDevEnvironment()) {
                        PushManager.getInstance()
                            .unBindAlias(getInstance().applicationContext, "jzkj_test_${it.user_id}", true)
                    } else {
                        PushManager.getInstance()
                            .unBindAlias(getInstance().applicationContext, "jzkj_${it.user_id}", true)
                    }

                }
            }
        }




        // Both tokens are overwritten with an empty string.
        LocalRemark.remark("", LocalRemark.KEY_TOKEN)
        LocalRemark.remark("", "k_token_02")



        // Sticky, so subscribers that register after logout still receive the event.
        RxBus.getDefault().postSticky(MessageEvent(MessageTAG.LOGOUT))
        // Sets user_info to null on the existing object and passes that object back; null is
        // passed when userMainInfo is null.
        LocalBeanInfo.refreshUserInfo(LocalBeanInfo.userMainInfo?.let {
            it.user_info = null
            it
        } ?: null)

        UMMananger.logout()

        // Done last, so the next userPreference read builds the store for whichever user is loaded
        // then.
        emptyUserBasePreference()


    }

    fun upgrading() {
        isUpgrading = true
    }

    fun upgradeFinished() {
        isUpgrading = false
    }

    fun isUpgrading(): Boolean {
        return isUpgrading
    }

    fun getIsNotAgreePermissionThisStart(): Boolean {
        return isNotAgreePermissionThisStart
    }

    /**
     * Matches the current pid against the running processes; returns null for a null context, no
     * match, or any exception.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        try {
            val manager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == Process.myPid()) {
                    return processInfo.processName
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun initWebViewDataDirectory(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            val packageName: String = context.getPackageName()
            // The main process name equals the package name, so only other processes get a suffix,
            // because WebView on API 28+ cannot share one data directory across processes. A null
            // name also differs from the package name and is passed as an empty string.
            if (packageName != processName) {
//将当前进程名作为webview的数据目录后缀
                WebView.setDataDirectorySuffix(
                    if (processName != null) processName else ""
                )
            }
        }
    }

}
