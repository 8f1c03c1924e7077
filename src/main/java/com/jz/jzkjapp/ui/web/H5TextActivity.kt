/*
 * Renders HTML text passed as the intent's "intent_info" extra in a WebView with JavaScript
 * enabled, UTF-8 as the default encoding and an app marker appended to the user agent. Links
 * opened from that content load in the same WebView. When a link's host matches the configured
 * run-environment host, the security_key cookie is synced first. A loading page covers the view
 * until a page finishes.
 */
package com.jz.jzkjapp.ui.web

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.loadH5Text
import kotlinx.android.synthetic.main.activity_h5.*

class H5TextActivity : BaseActivity<BasePresenter>() {

    private fun setting() {
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        // Keeps the stock user agent and only adds the suffix, so pages can detect the app.
        webSettings.userAgentString = "${webSettings.userAgentString} jianzhikj_jzapp"
    }

    override fun loadPresenter() = object : BasePresenter() {

    }

    override fun initViewAndData() {
        val title = intent.getStringExtra("intent_title") ?: ""
        setNavBarTitle(title)
        setting()
        showLoadingPage()
        // The client is installed before loadH5Text so the first finish event dismisses the
        // loading page.
        webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val host = Uri.parse(url).host
                // Compared with RunEnvironmentConfig's host, since this screen has no starting URL
                // of its own.
                if (host != null && host.equals(Uri.parse(RunEnvironmentConfig.getHost()).host, true)) {
                    syncCookie(url)
                }
                webview.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingPage()
            }
        }

        webview.loadH5Text(this@H5TextActivity, intent.getStringExtra("intent_info") ?: "")
    }


    private fun syncCookie(url: String) {

        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        // Logged in: the token cookie is scoped to the link's URL; logged out: all stored cookies
        // are removed.
        if (LocalRemark.isLogin) {
            cm.setCookie(
                url,
                "security_key=${LocalRemark.getRemark(LocalRemark.KEY_TOKEN)}"
            )
        } else {
            cm.removeAllCookies { }
        }
        cm.flush()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ensures the loading page is dismissed even if no page ever finished.
        dismissLoadingPage()
    }

    override fun getLayout(): Int {
        return R.layout.activity_h5
    }
}
