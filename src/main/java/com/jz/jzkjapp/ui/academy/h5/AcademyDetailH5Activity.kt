/*
 * Shows an academy product page in a WebView and turns a page callback into joining that product.
 * On start it reads the intent extras, has the presenter build the URL, clears the cache, installs
 * the Android JavaScript bridge, sets the token cookie and loads the page. When the page calls
 * navigateTo, the activity finishes and the presenter posts the choice. Its success callback opens
 * the bonus or main academy screen, and a failure is shown as a toast.
 */
package com.jz.jzkjapp.ui.academy.h5

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.initWebSetting
import com.jz.jzkjapp.model.AcademyDetailCallBackBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toBean
import kotlinx.android.synthetic.main.activity_academy_detail_h5.*
import java.io.File

class AcademyDetailH5Activity : BaseActivity<AcademyDetailH5Presenter>(), AcademyDetailH5View {

    private var title = ""
    private var url = ""
    private var productType = ""
    private var studyType: Int = 0

    override fun getLayout(): Int = R.layout.activity_academy_detail_h5
    override fun loadPresenter(): AcademyDetailH5Presenter = AcademyDetailH5Presenter(this)

    override fun initViewAndData() {
        title = intent.getStringExtra("intent_title") ?: ""
        setNavBarTitle(title)
        mPresenter.initUrl(this, intent)
        url = mPresenter.getUrl()
        productType = intent.getStringExtra("intent_product_type") ?: ""
        studyType = intent.getIntExtra("intent_type", 0)
        clearWebViewCache()
        setting()
        syncCookie(url)
        webview.loadUrl(url)
        JSHookAop.loadUrl(webview,url)
        showLoadingPage()
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links with this payment scheme are handed to an external app via ACTION_VIEW,
                // and returning true stops the WebView from loading them itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    //微信支付链接交给外部应用处理
                    val ali_intent = Intent()
                    ali_intent.action = Intent.ACTION_VIEW
                    ali_intent.data = Uri.parse(url)
                    startActivity(ali_intent)
                    return true
                }
                val host = Uri.parse(url).host
                // Only links on the same host as the starting URL, compared case-insensitively,
                // get the security_key cookie set again before loading; other hosts load without
                // it being set here.
                if (host != null && host.equals(Uri.parse(this@AcademyDetailH5Activity.url).host, true)) {
                    syncCookie(url)
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingPage()
                // A title from the intent wins; only when it was empty does the page's own title
                // fill the navigation bar, and that title is then kept for later pages.
                if (title.isEmpty()) {
                    title = webview.title ?: ""
                    getNavigationBar()?.setTitile(title)
                }

            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // the default implementation cancels the load
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            }
        }
    }

    /**
     * Writes the stored token as a security_key cookie for the given URL, so requests to that URL
     * carry it; the return value is always true.
     */
    fun syncCookie(url: String): Boolean {
        val cookieManager = CookieManager.getInstance()
        val cookieStr = "security_key=" + LocalRemark.getRemark(LocalRemark.KEY_TOKEN)
        cookieManager.setCookie(url, cookieStr)
        cookieManager.getCookie(url)
        return true
    }

    fun clearWebViewCache() {
        //清理Webview缓存数据
        val file = applicationContext.cacheDir.absoluteFile
        deleteFile(file)
    }

    /**
     * 递归删除 文件/文件夹
     */
    fun deleteFile(file: File) {
        // A file is deleted directly; a directory is emptied depth-first and then removed by the
        // final delete, which, when called from clearWebViewCache, also targets the cache
        // directory itself.
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val childFile = file.listFiles()
                for (f in childFile) {
                    deleteFile(f)
                }
            }
            file.delete()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setting() {
        webview.initWebSetting()
        webview.addJavascriptInterface(JavaScriptinterface(), "Android")
    }

    /**
     * Example: productType "6" with studyType 3 opens AcademyBonusActivity; productType "6" with
     * studyType 1, or any other product type, opens AcademyMainActivity. The parameter shadows the
     * studyType field.
     */
    override fun setAcademySuccess(studyType: Int) {
        if(productType=="6"&&studyType==3){
            startAct(this@AcademyDetailH5Activity, AcademyBonusActivity::class.java)
        }else{
        startAct(this@AcademyDetailH5Activity, AcademyMainActivity::class.java)
        }
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    inner class JavaScriptinterface {
        @JavascriptInterface
        fun navigateTo(json: String) {
            try {
                // Malformed JSON, or a product_id or product_type that is not an integer, throws
                // here and is caught below, so the activity stays open and no request is made.
                val data = json.toBean(AcademyDetailCallBackBean::class.java)
                finish()
                mPresenter.setAcademy(
                    data.product_id.toInt(),
                    data.product_type.toInt(),
                    studyType
                )
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        @JavascriptInterface
        fun stopPlay() {
            if ( AudioPlayerManager.getInstance().getIsPlaying())  AudioPlayerManager.getInstance().pause()
        }
    }
}
