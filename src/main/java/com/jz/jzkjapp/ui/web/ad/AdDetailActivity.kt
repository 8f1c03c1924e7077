/*
 * Hosts a WebView page for an ad or H5 link. On creation it reads the title, page marker and URL
 * (through the presenter) from the intent, sets up the bar and the "Android" JavaScript bridge,
 * and clears the app cache directory. It then shows either inline H5 text or the URL, after
 * writing the login cookie. The WebViewClient reloads every navigation itself, so the captured
 * Referer and the session cookie go with it. The page drives the native side through public
 * methods such as setNavigationRightButton, setNavBarShare and setReferer, and the activity calls
 * back into the page with toCallJsMethod. The presenter holds the URL and the current bar mode,
 * which both bar methods check before changing anything.
 */
package com.jz.jzkjapp.ui.web.ad

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.initWebSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.model.AnniversaryActivityShareBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.notify.DownloadNotify
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.InstallUtils
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.liulishuo.okdownload.DownloadTask
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.views.FixWebView
import java.io.File

class AdDetailActivity : BaseActivity<AdDetailPresenter>(), AdDetailView {

    /**
     * Share data the page supplied through setNavBarShare; the share listener reads it at tap
     * time, so a later call replaces what gets shared.
     */
    var jsBean: AdDetailJsCallBackBean? = null
    private var javaScriptInterface: JavaScriptInterface? = null
    private var title: String = ""
    /**
     * In setNavBarRightBtn, true selects the share icon and the share request, and false selects
     * the refresh icon and a reload.
     */
    private var isActivity: Boolean = false
    /**
     * Kept so onActivityResult can pass file chooser results to the same client the WebView uses;
     * assigned in webViewInit.
     */
    private var webChromeClient: AdDetailWebChromeClient? = null

    override fun getLayout(): Int = R.layout.activity_ad_detail

    override fun loadPresenter(): AdDetailPresenter {
        return AdDetailPresenter(this)
    }

    /**
     * Marker of the screen that opened this page, read from "intent_page", with -1 when absent;
     * onDestroy posts a refresh event only for two specific values.
     */
    private var pageIn = -1

    /**
     * Must run before any load so the "Android" bridge object exists when the page's scripts
     * start.
     */
    private fun setting() {
        findViewById<FixWebView>(R.id.webview).initWebSetting()
        javaScriptInterface = JavaScriptInterface(this)
        findViewById<FixWebView>(R.id.webview).addJavascriptInterface(javaScriptInterface!!, "Android")
    }

    /**
     * Time in milliseconds of the last return with request code 123; other classes can read it,
     * but only onActivityResult sets it.
     */
    var loginLastTime = 0L
        private set

    /**
     * Order matters: initUrl must run before anything calls getUrl (the right button, the cookie
     * sync and the load), and setting() registers the bridge before the first load. If an
     * "h5_text" extra is present, it wins over the URL.
     */
    override fun initViewAndData() {
        val intentTitle = intent.getStringExtra("intent_title")
        title = if (intentTitle == null) "" else intentTitle
        pageIn = intent.getIntExtra("intent_page", -1)
        mPresenter.initUrl(intent)
        initBar()
        setNavBarRightBtn()
        addListener()
        showLoadingPage(true)
        setting()
        // Deletes the whole application cache directory recursively before the first load, not
        // only the WebView's files.
        clearWebViewCache()
        LogUtil.e(mPresenter.getUrl())
        if (intent.getStringExtra(H5_TEXT) != null) {
            findViewById<FixWebView>(R.id.webview).loadH5Text(this, intent.getStringExtra(H5_TEXT) ?: "")
        } else {
            // The cookie is written before loadUrl so that the first request already carries the
            // token.
            syncCookie(mPresenter.getUrl())
            findViewById<FixWebView>(R.id.webview).loadUrl(mPresenter.getUrl())
        }
        webViewInit()
        // The subscription is keyed to this activity and removed in onDestroy.
        registerEvent()
    }

    private fun registerEvent() {
        // REFRESH_WEB reloads after 500 ms. LOG_BACK and LOG_CANCEL close the page. LOGIN rewrites
        // the cookie, reloads the starting URL 500 ms later and clears history another 500 ms
        // after that, so back no longer returns to the pages seen before login.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(messageEvent: MessageEvent?) {
                when (messageEvent?.tag) {
                    MessageTAG.REFRESH_WEB -> findViewById<FixWebView>(R.id.webview)?.postDelayed({
                        findViewById<FixWebView>(R.id.webview)?.reload()
                    }, 500)
                    MessageTAG.LOG_BACK, MessageTAG.LOG_CANCEL -> this@AdDetailActivity.finish()
                    MessageTAG.LOGIN -> {
                        syncCookie(mPresenter.getUrl())
                        findViewById<FixWebView>(R.id.webview)?.postDelayed({
                            findViewById<FixWebView>(R.id.webview)?.loadUrl(mPresenter.getUrl())
                            findViewById<FixWebView>(R.id.webview)?.postDelayed({ findViewById<FixWebView>(R.id.webview)?.clearHistory() }, 500)
                        }, 500)
                    }
                }
            }
        })
    }

    /**
     * Last Referer header seen on any WebView request, captured in shouldInterceptRequest and
     * attached again when shouldOverrideUrlLoading reloads a URL. While it is empty, no header is
     * added.
     */
    private var mReferer: String = ""

    private fun webViewInit() {
        findViewById<FixWebView>(R.id.webview).webViewClient = object : WebViewClient() {
            // Every path returns true. Each URL is either handed to another app or loaded again by
            // this WebView through loadUrl, so the WebView never follows a link by itself.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                LogUtil.i("shouldOverrideUrlLoading -- $url")

                //处理微信和支付宝特殊的URLScheme
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?") || url.startsWith("weixin://dl/business")) {
                    startPageByUrl(url)
                    return true
                }//备案中心链接直接在当前页面打开

                // This matches anywhere in the URL, not only the host. The page loads without the
                // Referer header, and syncCookie clears all cookies for these URLs wherever it is
                // called with them.
                if (url.contains("https://beian.miit.gov.cn")) {
                    findViewById<FixWebView>(R.id.webview).loadUrl(url)
                    return true
                }

                val host = Uri.parse(url).host
                if (host != null && host.equals(Uri.parse(mPresenter.getUrl()).host, true)) {
                    syncCookie(url)
                }
                val maps = HashMap<String, String>()
                if (mReferer.isNotEmpty()) {
                    maps["Referer"] = mReferer
                }
                LogUtil.e("mReferer -- $mReferer")
                findViewById<FixWebView>(R.id.webview).loadUrl(url, maps)
                return true
            }


            // On each new page the right button is reset, unless the page has just set it through
            // setNavigationRightButton or setNavBarShare. Clearing the flag afterwards means only
            // that one page start is skipped.
            override fun onPageStarted(webView: WebView?, url: String?, icon: Bitmap?) {
                super.onPageStarted(webView, url, icon)
                LogUtil.i("onPageStarted -- $url")

                if ((url != null)) {
                    if (!isSetupFromWeb) {
                        setNavBarRightBtn()

                    }
                    isSetupFromWeb = false
                }
            }

            // On each finished page the loading view goes away, and the title comes from the page
            // unless it reads "about:blank". The bar is re-checked and the consent dialog may
            // show.
            override fun onPageFinished(webView: WebView?, url: String?) {
                LogUtil.i("onPageFinished -- $url")

                super.onPageFinished(webView, url)
                dismissLoadingPage()
                if (webView?.title != "about:blank") {
                    setWebTitle(webView?.title)
                }
                changeBarStatus()
                showCollectUserInformationDialog(findViewById<FixWebView>(R.id.webview))
            }

            // Cancelling makes any page with an SSL error stop loading instead of showing.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            // Only reads the request headers to record the Referer; returning super's result
            // leaves loading to the WebView.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                if (request != null) {
                    request.requestHeaders.run {
                        if (containsKey("Referer")) {
                            mReferer = get("Referer") ?: ""
                        }
                    }

                }

                return super.shouldInterceptRequest(view, request)
            }
        }
        // apply also stores the same instance in the webChromeClient field for onActivityResult.
        findViewById<FixWebView>(R.id.webview).webChromeClient = AdDetailWebChromeClient(this).apply { webChromeClient = this }
    }

    /**
     * Shows only when the current URL contains both "/activity/distribute" and "/authentication"
     * and remark "key_H5_01" is empty. Agreeing stores "1" so the dialog is not shown again, and
     * refusing goes back like the back key.
     */
    private fun showCollectUserInformationDialog(webview: WebView?) {
        if (webview != null && (webview?.url?.contains("/activity/distribute") == true) && (webview?.url?.contains("/authentication") == true && LocalRemark.getRemark("key_H5_01").isEmpty())) {
            CommonTipsDialog.newInstance()
                    .setData("提示", "我们需要收集您的 姓名、证件信息、手机号码，用于身份认证和注册。我们将严格按照个人信息保护相关法律法规保护您的个人隐私安全请确认您已知晓并同意提供以上信息", leftBtnText = "不同意", rightBtnText = "同意", leftBtnClickListener = {
                        onBackPressed()
                    }, rightBtnClickListener = {
                        LocalRemark.remark("1", "key_H5_01")
                    })
                    .show(supportFragmentManager)

        }
    }

    //通过连接判断是否需要修改状态栏
    private fun changeBarStatus() {
        // Only the starting URL is checked, so a link with "style=immersion" keeps its bar on
        // every later page in this activity.
        if (!mPresenter.getUrl().contains("style=immersion")) {
            defaultBarMode()
        }
    }

    /**
     * With limit true, a call while already in immersion mode returns at once; the scroll listener
     * relies on this so repeated events near the top do nothing. Modes outside 1..3, including the
     * bridge default 0, are ignored.
     */
    fun immersionBarMode(mode: Int, limit: Boolean = true) {
        if (mPresenter.getBarMode() == mPresenter.getBarImmersion() && limit) {
            return
        }
        if (mode !in 1..3) {
            return
        }
        mPresenter.setBarMode(mPresenter.getBarImmersion())
        findViewById<ImageView>(R.id.iv_ad_detail_bg).let {
            it.post {
                // Posted so the image's height is measured first. For example, height 600,
                // navigation bar 120 and status bar 60 give y = -420, leaving the bottom 180 px
                // behind both bars.
                it.y = (-it.height + navigationBar.height + (ImmersionBar.getStatusBarHeight(this))).toFloat()
            }
            // Picks the resource id mode - 1 steps after icon_course_status_bar, so mode 1 uses
            // that icon itself.
            it.setImageResource(R.mipmap.icon_course_status_bar + mode - 1)
            it.viewVisible()
        }
        findViewById<View>(R.id.view_ad_detail_space).setBackgroundColor(resources.getColor(R.color.transparent))
        navigationBar.setBackgroundColor(resources.getColor(R.color.transparent))

        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
        }.init()

        // Scrolling past 200 px switches to the white bar, and coming back above it restores
        // immersion with the bridge's courseDistributeType.
        findViewById<FixWebView>(R.id.webview).setScrollChangedListener { l, t, oldl, oldt ->
            if (t < 200) {
                val type = javaScriptInterface?.courseDistributeType ?: 0
                immersionBarMode(type)
            } else {
                defaultBarMode()
            }
        }

    }

    //白色背景
    private fun defaultBarMode() {
        // This early return keeps scroll events from redoing the work while the mode is already
        // default.
        if (mPresenter.getBarMode() == mPresenter.getBarDefault()) {
            return
        }
        mPresenter.setBarMode(mPresenter.getBarDefault())
        // Restores the last stored title, passing it through setWebTitle's filter again.
        setWebTitle(title)
        findViewById<ImageView>(R.id.iv_ad_detail_bg).viewGone()
        findViewById<View>(R.id.view_ad_detail_space).setBackgroundColor(resources.getColor(R.color.white))
        navigationBar.setBackgroundColor(resources.getColor(R.color.white))
        val bar = ImmersionBar.with(this, false)
        // The status bar turns white only while the custom navbar is visible; otherwise it stays
        // transparent and the page shows under it.
        if (findViewById<LinearLayout>(R.id.view_ad_detail_navbar).visibility == View.VISIBLE) {
            bar.statusBarColor(R.color.white)
        } else {
            bar.statusBarColor(R.color.transparent)

        }

        bar.init()
    }

    private fun initBar() {



        // Sizes the spacer to the status bar height; assigning layoutParams back makes the view
        // apply the change.
        findViewById<View>(R.id.view_ad_detail_space).apply {
            layoutParams?.height = ImmersionBar.getStatusBarHeight(this@AdDetailActivity)
            layoutParams = layoutParams
        }
        setNavBarTitle(title)
        navigationBar.setBackColor(R.color.color_000000_40a)

        // With fitsSystemWindows off, content draws under the status bar, and the spacer above
        // takes up that room.
        with(ImmersionBar.with(this, false)) {
            keyboardEnable(true)
            fitsSystemWindows(false)
            this@with.init()
        }
    }

    private fun setWebTitle(title: String?) {
        // Titles that are blank or contain "https" become empty; for example, a page titled with
        // its own URL shows no title.
        this.title = if (title == null || title.contains("https") || title.isNullOrBlank()) "" else title

        navigationBar.setTitile(this.title)
    }

    private var isSetupFromWeb = false
    /**
     * Type 0 restores the default button, and type 1 shows a base64 image, leaving the button
     * unchanged if decoding gives null. Type 2 shows text. Types 1 and 2 forward taps to the
     * page's onNavigationRightButtonTap(), and any other type only sets the flag.
     */
    fun setNavigationRightButton(bean: AdDetailJsCallBackBean) {
        isSetupFromWeb = true
        when (bean.type) {
            0 -> {
                navigationBar?.hideRight()
                setNavBarRightBtn()
            }
            1 -> {
                val bitmap = bean.base64?.let { BitmapUtil.base64StrToBitmap(it) }
                if (bitmap != null) {
                    navigationBar?.tvNavbarRight?.viewGone()
                    navigationBar?.setRightBtnIcon(bitmap)
                    navigationBar?.setNavBarRightBtnListener {
                        toCallJsMethod("onNavigationRightButtonTap()")
                    }
                }

            }
            2 -> {
                navigationBar?.btnNavbarRight?.viewGone()
                navigationBar?.setRightBtnText(bean.text ?: "")
                navigationBar?.setNavBarRightBtnListener {
                    toCallJsMethod("onNavigationRightButtonTap()")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells the page it is visible again, through toCallJsMethod.
        toCallJsMethod("onResume()")


    }

    override fun onPause() {
        super.onPause()
        // Stops page audio before pausing, then notifies the page.
        toCallJsMethod("pauseAudio()")
        toCallJsMethod("onPause()")
    }


    private fun addListener() {
        navigationBar.setNavBarBackListener {
            backPressed()
        }

    }

    /**
     * Distribute pages keep whatever button they have. For H5 text, no icon is set, but the
     * listener still is.
     */
    private fun setNavBarRightBtn() {
        if (mPresenter.getUrl().contains("page/activity/distribute")) {
            return
        }

        if (isActivity) {
            navigationBar.setRightBtnIcon(R.mipmap.icon_nav_share)
        } else if (intent.getStringExtra(H5_TEXT) == null) {
            navigationBar?.setRightBtnIcon(R.mipmap.icon_web_refresh)

        }
        navigationBar.setNavBarRightBtnListener {
            val url = mPresenter.getUrl()
            if (url.contains("page/activity/annualReport")) {
                // Passes one of two share codes, chosen by whether the bridge's
                // yearReportKeywordPage is "1".
                mPresenter.getSharePost(this, if (javaScriptInterface?.yearReportKeywordPage == "1") 90 else 89)

            } else if (isActivity) {
                // getActivityShare dismisses this dialog. A share request is made only while
                // LocalBeanInfo.isShow618Activity is true.
                showLoadingDialog()
                if (LocalBeanInfo.isShow618Activity) {
                    mPresenter.get618ActivityShare()
                }

            } else {
                /*刷新*/
                findViewById<FixWebView>(R.id.webview).reload()
            }
        }
    }

    fun getH5Title(): String {
        return title
    }

    /**
     * Three cases: filing-site URLs clear all cookies, logged-in users get security_key=<token>
     * for the URL, and anyone else has all cookies removed. flush then writes the store to disk.
     */
    private fun syncCookie(url: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (url.contains("https://beian.miit.gov.cn")) {
            cookieManager.removeAllCookies { }
        } else if (LocalRemark.isLogin()) {
            cookieManager.setCookie(url, "security_key=" + LocalRemark.getRemark(LocalRemark.KEY_TOKEN).toString())
        } else {
            cookieManager.removeAllCookies {

            }
        }

        cookieManager.flush()
    }

    private fun clearWebViewCache() {
        //清理缓存目录
        deleteFile(applicationContext.cacheDir.absoluteFile)

    }

    /**
     * Depth first: children are removed before the directory itself, since a directory can only be
     * deleted once it is empty.
     */
    private fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                for (i in files.indices) {
                    deleteFile(files[i])
                }
            }
            file.delete()//删除目录本身
        }
    }

    /**
     * 根据url地址跳转
     *
     * @param url
     */
    private fun startPageByUrl(url: String) {
        // Only the weixin schemes need the install check, and alipays links go straight to the
        // intent. If no app handles the intent, the exception is caught and printed, and the tap
        // does nothing.
        val isWxUrl = url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://dl/business")
        if (isWxUrl && !WechatLoginUtil.newInstance().isWXAppInstalled(this)) {
            showToast("检测没有安装微信,请安装微信后重试")
            return
        }
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse(url)
            intent.data = content_url
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * REQUEST_CODE_REFRESH and REQUEST_CODE_ACTIVITY_PICK_COURSE run a JS method named in the
     * result extras, but only when resultCode is 222. Code 123 rewrites the cookie, reloads and
     * records loginLastTime.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_REFRESH -> {
                if (resultCode == RESULT_CODE_LOAD_JS_METHOD)
                    toCallJsMethod(data?.getStringExtra("methods") ?: "")
            }
            REQUEST_CODE_ACTIVITY_PICK_COURSE -> {
                if (resultCode == RESULT_CODE_LOAD_JS_METHOD)
                    toCallJsMethod(data?.getStringExtra("intent_js_method") ?: "")
            }
            123 -> {
                syncCookie(mPresenter.getUrl())
                findViewById<FixWebView>(R.id.webview)?.reload()
                loginLastTime = System.currentTimeMillis()
            }
        }
        // File chooser results go to the chrome client on RESULT_OK; any other result calls
        // receiveValue on it instead.
        if (resultCode == RESULT_OK) {
            if (requestCode == AdDetailWebChromeClient.REQUEST_CODE_FILE_CHOOSER) {

                webChromeClient?.onActivityResult(requestCode, resultCode, data)

            }
        } else if (requestCode == AdDetailWebChromeClient.REQUEST_CODE_FILE_CHOOSER) {
            webChromeClient?.receiveValue()
        }

    }

    /**
     * 客户调取js方法
     */
    fun toCallJsMethod(jsMethod: String?) {
        LogUtil.i(jsMethod.toString())
        findViewById<FixWebView>(R.id.webview)?.post {
            if (!isDestroyed) {
                findViewById<FixWebView>(R.id.webview).loadUrl("javascript:$jsMethod")
            }

        }

    }

    override fun onBackPressed() {
        backPressed()
    }

    /**
     * Audio is paused first. ignoreWebViewBack closes the screen directly. Otherwise the WebView
     * goes back in history, unless the current URL contains the user's non-empty customer service
     * URL, in which case the whole activity closes.
     */
    fun backPressed(ignoreWebViewBack: Boolean = false) {
        toCallJsMethod("pauseAudio()")
        if (ignoreWebViewBack) {
            finish()
            return
        }
        if (findViewById<FixWebView>(R.id.webview).canGoBack()) {
            var isServiceUrl = false
            if (findViewById<FixWebView>(R.id.webview).url != null) {
                isServiceUrl = LocalBeanInfo.getUserMainInfo()?.hx_customer_srv_url?.takeIf { it.isNotEmpty() }
                        ?.let { findViewById<FixWebView>(R.id.webview).url.contains(it) } ?: false
            }
            if (isServiceUrl) {
                finish()
            } else {
                findViewById<FixWebView>(R.id.webview).goBack()
            }
        } else {
            finish()
        }
    }

    fun checkUpdate() {
        mPresenter.checkUpdate()

    }

    /**
     * The bridge is detached as soon as finishing starts, before onDestroy runs, and the Sentry
     * data source is set.
     */
    override fun finish() {
        super.finish()
        findViewById<FixWebView>(R.id.webview)?.removeJavascriptInterface("Android")
        javaScriptInterface?.removeInterface()
        javaScriptInterface = null
        SentryUtils.data_source = "后台生成链接"
    }

    /**
     * Closes the loading dialog shown by the right button and maps the response fields into the
     * share dialog.
     */
    override fun getActivityShare(bean: AnniversaryActivityShareBean) {
        dismissLoadingDialog()
        val shareDialog = ActivityShareDialog.newInstance()
        shareDialog.shareLinkBean = (ShareDetailBean().apply {
            name = bean.title
            des = bean.subtitle
            logo = bean.logo
            link = bean.share_link
        })
        shareDialog.show(supportFragmentManager)
    }

    override fun checkUpdateSuccess(t: UserMainInfoBean?) {
        if (t != null && t.jzapp != null) {
            upDateAppAction(t)
        }
    }

    /**
     * 下载更新
     */
    private fun upDateAppAction(data: UserMainInfoBean) {
        // upgrading() is called before the download and upgradeFinished() on both success and
        // failure. Any existing file at the download path is deleted, the download uses one
        // connection and always fetches again, and the file name comes from the response.
        val apklink = data.jzapp?.apklink
        if (apklink != null) {
            TApplication.instance.upgrading()
            val file = File(Constants.privateDownloadDefDir)
            if (file.exists()) {
                file.delete()
            }

            val task = DownloadTask.Builder(apklink, file)
                    .setMinIntervalMillisCallbackProcess(30)
                    .setFilenameFromResponse(true)
                    .setConnectionCount(1)
                    .setPassIfAlreadyCompleted(false)
                    .build()
            task?.enqueue(object : IDownloadListener() {
                override fun onDownloadSuccess(path: String) {
                    TApplication.instance.upgradeFinished()
                    InstallUtils.install(TApplication.instance, path)
                }

                override fun onDownloading(currentLength: Long, totalLength: Long) {
                    // For example, 25 of 200 bytes gives 12 percent, since the value is cut down,
                    // not rounded.
                    val percent = (currentLength.toDouble() / totalLength * 100).toInt()
                    DownloadNotify.INSTANCE.updateNotify(TApplication.instance, percent)
                }

                override fun onDownloadFailure() {
                    showToast("下载失败!")
                    TApplication.instance.upgradeFinished()
                }
            })
            showToast("正在后台下载更新...")
        } else {
            showToast("下载失败!")
        }

    }

    override fun onDestroy() {
        // The WebView is detached from its parent, its scroll listener is cleared and JavaScript
        // is turned off before destroy. All of this happens before super.onDestroy.
        val webView = findViewById<FixWebView>(R.id.webview)
        val vp = webView?.parent
        if (vp != null) {
            if (vp is ViewGroup) {
                vp.removeView(webView)
            }
        }
        webView?.setScrollChangedListener(null)
        webView?.stopLoading()
        webView?.settings?.javaScriptEnabled = false
        webView?.clearView()
        webView?.removeAllViews()
        webView?.destroy()

        /*加载详情后主动刷新*/
        if (pageIn == 0x10001 || pageIn == 0x10002) {
            // Posted sticky, so a subscriber can still receive it after this activity is gone.
            RxBus.getDefault().postSticky(MessageEvent(MessageTAG.REFRESH_DIVIDE_BONUS))
        }

        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Loads the URL with the given Referer on the UI thread, then reloads the page 5500 ms later
     * in every case.
     */
    fun setReferer(url: String, referer: String) {
        findViewById<FixWebView>(R.id.webview).post {
            val maps = HashMap<String, String>()
            maps["Referer"] = referer
            findViewById<FixWebView>(R.id.webview).loadUrl(url, maps)
        }

        findViewById<FixWebView>(R.id.webview).postDelayed({ findViewById<FixWebView>(R.id.webview)?.reload() }, 5500)
    }

    /*分享*/
    fun getShareData(act_id: String? = null) {
        mPresenter.getShareData(this, act_id)
    }

    companion object {
        private const val H5_TEXT = "h5_text"
        const val REQUEST_CODE_REFRESH = 111
        const val REQUEST_CODE_ACTIVITY_PICK_COURSE = 10001
        const val RESULT_CODE_LOAD_JS_METHOD = 222

        @JvmStatic
        fun start(context: Context?, title: String = "", url: String, h5Text: String? = null) {
            context?.startAct(AdDetailActivity::class.java, Bundle().apply {
                putString("intent_title", title)
                putString("intent_url", url)
                if (h5Text != null) {
                    putString(H5_TEXT, h5Text)
                }
            })
        }
    }

    fun getNavbar(): LinearLayout? {
        return findViewById(R.id.view_ad_detail_navbar)
    }

    fun refreshUrl() {
        // runOnUiThread lets callers on any thread start the reload.
        runOnUiThread {
            findViewById<FixWebView>(R.id.webview).reload()
        }

    }

    /**
     * Skipped on distribute pages, like setNavBarRightBtn. The tap builds the share dialog from
     * jsBean and reports the click with the bean passed to this call.
     */
    fun setNavBarShare(bean: AdDetailJsCallBackBean) {
        if (mPresenter.getUrl().contains("page/activity/distribute")) {
            return
        }
        isSetupFromWeb = true
        jsBean = bean
        navigationBar.setRightBtnIcon(R.mipmap.icon_nav_share)
        navigationBar.setNavBarRightBtnListener {
            val shareDialog = ActivityShareDialog.newInstance()
            shareDialog.shareLinkBean = (ShareDetailBean().apply {
                name = jsBean?.data?.title
                des = jsBean?.data?.subtitle
                logo = jsBean?.data?.logo
                link = jsBean?.data?.link
            })
            shareDialog.show(supportFragmentManager)
            mPresenter.statisticClick(bean.data?.from, bean.data?.topic_name, bean.data?.topic_id, "分享")

        }
    }
}
