/*
 * Shows a web page whose URL and optional title come from the intent, under a navigation bar whose
 * right button starts as reload and can be switched to share by the page through the JavaScript
 * bridge. Before the first load it empties the app cache directory and syncs a security_key
 * cookie, or removes all cookies when logged out. Later links on the same host as the starting URL
 * resync that cookie, and every link is loaded inside this WebView. JavaScript functions are run
 * by loading "javascript:" URLs, for example pauseAudio() when leaving or a method name returned
 * through onActivityResult.
 */
package com.jz.jzkjapp.ui.web

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.initWebSetting
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.melrenia.des.views.NavigationBar
import kotlinx.android.synthetic.main.activity_h5.*
import java.io.File

@Deprecated("The codes has been merged to AdDetailActivity")
class H5Activity : BaseActivity<H5Presenter>(), H5View {

    /**
     * A screen started with REQUEST_CODE_REFRESH that finishes with RESULT_CODE_LOAD_JS_METHOD and
     * a "methods" extra has that string run in the current page.
     */
    companion object {
        // 调用js方法的requestCode 和 resultCode
        const val REQUEST_CODE_REFRESH = 111
        const val RESULT_CODE_LOAD_JS_METHOD = 222
    }

    //是否为双11活动链接
    private var isElevenActivity = false

    /**
     * Read when the share button is clicked, not when it is set, so a later setNavBarShare call
     * changes what the dialog shows.
     */
    var jsBean: AdDetailJsCallBackBean? = null

    private var title = ""
    private var url = ""

    private fun setting() {
        webview.initWebSetting()

        //js 交互
        webview.addJavascriptInterface(JavaScriptInterface(activity = this@H5Activity), "Android")
    }

    override fun loadPresenter(): H5Presenter {
        return H5Presenter(this)
    }

    override fun initViewAndData() {
        title = intent.getStringExtra("intent_title") ?: ""
        setNavBarTitle(title)
        setNavBarReload()
        navigationBar.setNavBarBackListener(object : NavigationBar.NavBarBackListener {
            override fun onClickBack() {
                toCallJsMethod("pauseAudio()")
                finish()
            }
        })

        url = intent.getStringExtra("intent_url") ?: ""
        // Example: ".../page/activity/singlesDay?id=1" sets the flag, but
        // ".../page/activity/singlesDay?live1111" does not.
        if (url.contains("page/activity/singlesDay") && !url.contains("live1111")) {
            isElevenActivity = true
        }
        setting()
        // The cache is cleared and the cookie synced before loadUrl so the first request already
        // carries the token.
        clearWebViewCache()
        showLoadingPage()
        syncCookie(url)
        webview.loadUrl(url)
        webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val host = Uri.parse(url).host
                // The host match ignores case and compares against the starting URL, so a link to
                // another host is loaded without touching cookies.
                if (host != null && host.equals(Uri.parse(this@H5Activity.url).host, true)) {
                    syncCookie(url)
                }
                webview.loadUrl(url)
                // Returning true after loading it ourselves keeps all navigation in this WebView
                // instead of an external browser.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingPage()
                // Only fills in a missing intent title; once set, title is non-empty, so later
                // pages keep the first page's title.
                if (title.isEmpty()) {
                    title = webview.title ?: ""
                    navigationBar?.setTitile(webview.title)
                }
            }
        }
    }


    /**
     * 设置刷新按钮
     */
    private fun setNavBarReload() {
        navigationBar.setRightBtnIcon(R.mipmap.icon_web_refresh)
        navigationBar.setNavBarRightBtnListener(object : NavigationBar.NavBarRightBtnListener {
            override fun onClick() {
                webview.reload()
            }
        })
    }

    /**
     * 设置分享按钮（js回调）
     */
    fun setNavBarShare(bean: AdDetailJsCallBackBean) {
        // Replaces the reload button and its listener, so reload is no longer reachable from the
        // bar.
        jsBean = bean
        navigationBar.setRightBtnIcon(R.mipmap.icon_nav_share)
        navigationBar.setNavBarRightBtnListener(object : NavigationBar.NavBarRightBtnListener {
            override fun onClick() {
                val dialog = ActivityShareDialog.newInstance()
                dialog.shareLinkBean = ShareDetailBean().apply {
                    name = jsBean?.data?.title
                    des = jsBean?.data?.subtitle
                    logo = jsBean?.data?.logo
                    link = jsBean?.data?.link
                }
                dialog.show(supportFragmentManager)
            }
        })
    }

    /**
     * Empty until either the intent or the first finished page supplies a title.
     */
    fun getH5Title() = title

    /**
     * 清理应用缓存目录
     */
    private fun clearWebViewCache() {
        val file = applicationContext.cacheDir.absoluteFile
        deleteFile(file)
    }


    /**
     * Recurses depth-first: files are deleted, directories are emptied and then deleted, including
     * the cache directory itself.
     */
    private fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                for (i in files) {
                    deleteFile(i)
                }
            }
            file.delete()
        }
    }

    private fun syncCookie(url: String) {

        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        if (LocalRemark.isLogin) {
            cm.setCookie(
                url,
                "security_key=${LocalRemark.getRemark(LocalRemark.KEY_TOKEN)}"
            )
        } else {
            // Logging out clears every cookie in the shared store, not only those for this URL;
            // flush then persists the change.
            cm.removeAllCookies { }
        }
        cm.flush()
    }

    /**
     * 处理页面返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //重新同步cookie并加载页面
            123 -> {
                // Reloads the starting URL with a fresh cookie, not whatever page is currently
                // shown.
                syncCookie(url)
                webview.loadUrl(url)
            }
            REQUEST_CODE_REFRESH -> {
                if (resultCode == RESULT_CODE_LOAD_JS_METHOD) {
                    //调用当前H5页的js方法
                    val method = data?.getStringExtra("methods")
                    // A missing extra becomes an empty script, "javascript:", which runs nothing.
                    toCallJsMethod(method ?: "")
                }
            }
        }
    }

    /**
     * 调用当前H5页的js方法
     */
    fun toCallJsMethod(jsMethod: String) {
        webview.loadUrl("javascript:$jsMethod")
    }


    override fun onBackPressed() {
        // Stops page audio before the activity closes.
        toCallJsMethod("pauseAudio()")

        super.onBackPressed()
    }

    override fun onDestroy() {
        (webview?.parent as? ViewGroup)?.removeView(webview)
        webview?.stopLoading()
        webview?.settings?.javaScriptEnabled = false
        webview?.clearView()
        webview?.removeAllViews()
        webview?.destroy()
        super.onDestroy()
    }



    override fun getLayout(): Int {
        return R.layout.activity_h5
    }

}
