/*
 * Hosts a FixWebView that shows webUrl, with pull-to-refresh and a JavaScript bridge exposed as
 * "Android". initWebView applies the settings and the bridge, wipes the app cache directory, syncs
 * the token cookie and loads webUrl. Each in-page navigation syncs the cookie before it loads.
 * RxBus events drive login state: on LOGIN the WebView is replaced with a fresh one after 500 ms,
 * and on LOGOUT cookies are cleared and webUrl is reloaded. onPageIn and onPageOut forward resume
 * and pause to the WebView.
 */
package com.jz.jzkjapp.ui.web

import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalRemark.KEY_TOKEN
import com.jz.jzkjapp.common.local.LocalRemark.isLogin
import com.jz.jzkjapp.extension.initWebSetting
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.melrenia.des.views.FixWebView

import java.io.File

/**
 * desc WebView Fragment版本
 */
class AdvertWebFragment(private var webUrl: String? = "") : BaseFragment<BasePresenter>(){

    override var isInit: Boolean = false

    //JavaScript 接口
    private var javaScriptInterface: JavaScriptInterface? = null
    private var webView: FixWebView? = null

    override fun getLayout(): Int = R.layout.fragment_advert_web

    override fun loadPresenter(): BasePresenter  = object : BasePresenter() { }

    override fun initViewAndData() {
        // Takes the initial WebView from the layout. Later it may be swapped for a new instance
        // created in code.
        webView = view?.findViewById(R.id.web_advert)
        initWebView()
        requireView().findViewById<RefreshLayout>(R.id.rl_web_advert).setOnRefreshListener {
            webView?.reload()
        }
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(messageEvent: MessageEvent?) {
                when(messageEvent?.tag){
                    //登录就重新刷一下
                    MessageTAG.LOGIN -> {
                        // The old WebView is taken out of fl_web_advert and destroyed, and its
                        // bridge is removed. A new full-size FixWebView then goes through
                        // initWebView, so the page reloads with the new login cookie and no
                        // earlier WebView state.
                        webView?.postDelayed({
                            requireView().findViewById<FrameLayout>(R.id.fl_web_advert).removeView(webView)
                            webView?.destroy()
                            javaScriptInterface?.removeInterface()
                            webView = FixWebView(context).apply {
                                this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            }
                            requireView().findViewById<FrameLayout>(R.id.fl_web_advert).addView(webView)
                            initWebView()
                        },500)
                    }

                    MessageTAG.LOGOUT -> {
                        // The user is already logged out at this point, so syncCookie removes all
                        // cookies before the reload.
                        syncCookie(webUrl ?: "")
                        webView?.run {this.loadUrl(webUrl ?: ""); JSHookAop.loadUrl(this,webUrl ?: "") }
                    }
                }
            }
        })
    }

    private fun initWebView() {
        setting()
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                syncCookie(url)
                view.loadUrl(url)
                JSHookAop.loadUrl(view,url)
                return true
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView?.isPageFinished = true
                requireView().findViewById<RefreshLayout>(R.id.rl_web_advert)?.finishRefresh()
            }
        }
        // Deletes the application's entire cacheDir, including the directory itself, not only
        // WebView files.
        clearWebViewCache()
        syncCookie(webUrl ?: "")
        webView?.run {this.loadUrl(webUrl ?: "");JSHookAop.loadUrl(this,webUrl ?: "") }
    }

    /**
     * Stores the URL so later reloads and host checks use it. The URL loads only if the WebView
     * exists, and no cookie is synced here.
     */
    fun setWebUrl(url:String){
        webUrl = url
        webView?.run { this.loadUrl(url);JSHookAop.loadUrl(this,url) }
    }

    private fun setting() {
        webView?.initWebSetting()
        // A new interface object is made on every call. The LOGIN path removes the previous one
        // before rebuilding.
        javaScriptInterface = JavaScriptInterface(this)
        webView?.addJavascriptInterface(javaScriptInterface!!, "Android")
    }


    override fun onDestroyView() {
        // resumeTimers affects every WebView in the process, so timers keep running after this one
        // is destroyed.
        webView?.resumeTimers()
        webView?.destroy()
        super.onDestroyView()
        javaScriptInterface?.removeInterface()
        RxBus.getDefault().unregister(this)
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
            cookieManager.removeAllCookies{}
        }
        cookieManager.flush()
    }

    private fun isPageHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        // A null or empty webUrl gives a null host, so no URL matches.
        return host.equals(Uri.parse(webUrl ?: "").host, ignoreCase = true)
    }

    //清除WevView缓存
    private fun clearWebViewCache(){
        //WebView 缓存文件
        val file = TApplication.getInstance().applicationContext.cacheDir.absoluteFile
        deleteFile(file)
    }

    //递归删除file文件夹
    private fun deleteFile(file: File) {
        // Depth first: children are deleted before their directory. For a plain file, the second
        // delete below has nothing left to remove.
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                for (i in files.indices) {
                    deleteFile(files[i])
                }
            }
            file.delete()
        }
    }

    //页面切入
    fun onPageIn(){
        webView?.onResume()
    }

    //页面切出
    fun onPageOut(){
        webView?.onPause()
    }

    companion object {
        @JvmStatic
        fun newInstance(webUrl: String = ""): AdvertWebFragment{
            return AdvertWebFragment(webUrl)
        }
    }
}
