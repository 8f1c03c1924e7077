/*
 * Shows an academy page in a WebView, in one of two ways: it renders the intro HTML passed in the
 * intent, or it asks the presenter for the current academy and then loads a URL built from that
 * result. Every load goes through syncCookie first. When the user is logged in, syncCookie puts
 * the token cookie only on URLs whose host matches pageUrl. When logged out, it clears all
 * cookies. pageUrl is set only in initSuccess, so no token cookie is written before the academy
 * data arrives.
 */
package com.jz.jzkjapp.ui.web

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalRemark.KEY_TOKEN
import com.jz.jzkjapp.common.local.LocalRemark.isLogin
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.model.AcademyInfoBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import kotlinx.android.synthetic.main.activity_h5.*

/**
 * 课程介绍  h5
 */
class AcademyH5Activity : BaseActivity<AcademyH5Presenter>(), AcademyH5View {

    private var pageUrl: String? = null

    private fun setting(){
        val webSetting = webview.settings
        webSetting.javaScriptEnabled = true
        webSetting.defaultTextEncodingName = "utf-8"       //解决中文乱码
        // Appends a fixed marker to the existing user agent instead of replacing it.
        webSetting.userAgentString = webSetting.userAgentString + " jianzhikj_jzapp"
    }


    override fun getLayout(): Int = R.layout.activity_h5

    override fun loadPresenter(): AcademyH5Presenter = AcademyH5Presenter(this)

    override fun initViewAndData() {
        setNavBarTitle(intent.getStringExtra("intent_title") ?: "")
        setting()
        showLoadingPage()
        webview.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the link itself, so the cookie is
            // synced before the request goes out.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                syncCookie(url)
                webview.loadUrl(url)
                JSHookAop.loadUrl(webview,url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingPage()
            }
        }
        //课程的介绍
        if (AcademyDataManager.getInstance().getProductType() == "6"){
            // For product type "6", the intro HTML from the intent is rendered directly and the
            // presenter is never called.
            webview.loadH5Text(this,intent.getStringExtra("intent_info") ?: "")
        }else{
            mPresenter.getData()
        }
    }

    override fun initFailure(msg: String?) {
        dismissLoadingPage()
        showToast(msg)
    }

    override fun initSuccess(t: AcademyInfoBean) {
        // The intent URL is joined directly to jz_app_name with no separator, so intent_url must
        // end ready to take that value. The token is then added as the security_key query
        // parameter.
        val url = "${intent?.getStringExtra("intent_url")}${t.jz_app_name}&security_key=${LocalRemark.getRemark(KEY_TOKEN)}"
        // pageUrl must be assigned before syncCookie, or isPageHost would compare against a null
        // host and skip the cookie.
        pageUrl = url
        syncCookie(url)
        webview.loadUrl(url)
        JSHookAop.loadUrl(webview,url)
    }

    //同步cookie
    private fun syncCookie(url: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (isLogin()){
            if (isPageHost(url)) {
                cookieManager.setCookie(url, "security_key=${LocalRemark.getRemark(KEY_TOKEN)}")
            }
        }else{
            // Removal runs asynchronously with an empty callback. flush below writes the cookie
            // store to disk.
            cookieManager.removeAllCookies{}
        }
        cookieManager.flush()
    }

    private fun isPageHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        // If pageUrl is null, parsing an empty string gives a null host, so equals returns false
        // and no cookie is set.
        return host.equals(Uri.parse(pageUrl ?: "").host, ignoreCase = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingPage()
    }
}
