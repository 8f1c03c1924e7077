/*
 * Shows a topic web page in a WebView. initViewAndData reads the type, id and URL extras, appends
 * the stored token, wipes the app cache directory, installs the web settings and the "Android"
 * script bridge, and then loads the page. Same-host navigations stay in the WebView and other
 * hosts go to an outside viewer. Each finished page sets the navigation bar title, and web file
 * inputs get up to nine images from the photo picker. finish removes the bridge, and onDestroy
 * destroys the WebView and wipes the cache again.
 */
package com.jz.jzkjapp.ui.topic.detail

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.initWebSetting
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.luck.picture.lib.utils.PictureFileUtils
import kotlinx.android.synthetic.main.activity_topic_detail.*
import java.io.File

class TopicDetailActivity : BaseActivity<TopicDetailPresenter>(), TopicDetailView {
    private var recommendType: String = ""
    private var recommendId: String = ""
    private var javaScriptInterface: JavaScriptInterface? = null
    override fun loadPresenter(): TopicDetailPresenter {
        return TopicDetailPresenter(this)
    }


    override fun initViewAndData() {
        setNavBarTitle("")
        recommendType = intent.getStringExtra("intent_recommend_type") ?: ""
        recommendId = intent.getStringExtra("intent_recommend_id") ?: ""
        // If the extra is missing, the template below builds the text "null&security_key=…". The
        // "&" joins correctly only when the URL already has a query string.
        val url = intent.getStringExtra("intent_url")
        // The page reads the login token from the appended query parameter
        val url_str = "$url&security_key=${LocalRemark.getRemark(LocalRemark.KEY_TOKEN)}"
        navigationBar.setRightBtnIcon(R.mipmap.icon_nav_share)
        navigationBar.setNavBarRightBtnListener {
            StatisticEvent.event("__cust_event_4")
            // The shared link is the raw extra without the token, and the shared title is whatever
            // onPageFinished last set.
            ShareDialog.newInstance().setShareType(12).setShareLink(navigationBar.getTitle(), null, url).show(supportFragmentManager)
        }
        // This deletes everything under the app's cache directory, not only WebView entries.
        clearWebViewCache()
        setting()
        webview.loadUrl(url_str)

        webview.setWebViewClient(object :WebViewClient(){
            // The host comparison ignores case. A URL with no host, such as a data: link, has a
            // null host, so it does not match and is sent to ACTION_VIEW.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Only the topic's own host loads here, where the page has the native bridge; an
                // outside link opens in the browser.
                if (!Uri.parse(url).host.equals(Uri.parse(url_str).host, true)) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
                // Returning true after calling loadUrl keeps same-host links in this WebView.
                webview.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A null title becomes the text "null".
                setNavBarTitle(view?.title.toString())
            }
        })

        webview.setWebChromeClient(object : WebChromeClient(){
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<out Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The limit of nine ignores fileChooserParams, so a single-file input can still
                // get several images.
                val photoSelectDialog: PhotoPickDialogUtil = PhotoPickDialogUtil.newInstance()
                    .setSelectCount(9)
                photoSelectDialog.setOnPickListener(object : PhotoPickDialogUtil.OnPickListener {
                    override fun onSelected(paths: List<String>) {
                        val result: MutableList<Uri> = ArrayList<Uri>()
                        paths.forEach {
                            result.add(PictureFileUtils.parUri(this@TopicDetailActivity, File(it)))
                        }
                        // Each picked path is turned into a Uri, and all of them go back to the
                        // page in one array.
                        filePathCallback.onReceiveValue(result.toTypedArray())
                    }
                }).show(this@TopicDetailActivity)
                return true
            }
        })
    }

    private fun setting(){
        webview.initWebSetting()
        javaScriptInterface = JavaScriptInterface(this)
        // The name "Android" must match the one removed in finish.
        webview.addJavascriptInterface(javaScriptInterface!!, "Android")
    }

    fun clearWebViewCache(){
        val dir = applicationContext.cacheDir.absoluteFile
        deleteFile(dir)
    }

    override fun onDestroy() {
        webview.destroy()
        clearWebViewCache()
        super.onDestroy()
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. For a plain file, the second delete below does nothing and returns
     * false.
     */
    fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val childFiles = file.listFiles()
                for (childFile in childFiles) {
                    deleteFile(childFile)
                }
            }
            file.delete()
        }
    }


    override fun finish() {
        super.finish()
        // The bridge is detached and the reference cleared so the page can no longer call into
        // this activity.
        webview.removeJavascriptInterface("Android")
        javaScriptInterface?.removeInterface()
        javaScriptInterface = null
    }
    override fun getLayout(): Int {
        return R.layout.activity_topic_detail
    }
}
