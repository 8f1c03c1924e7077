/*
 * Links a web page's file input to an activity result. onShowFileChooser stores the page's
 * callback and starts the chooser through the activity. The activity then either passes its result
 * to onActivityResult or calls receiveValue. filePathCallback is the only shared state, and every
 * path that answers it also clears it.
 */
package com.jz.jzkjapp.ui.web.ad

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.melrenia.des.utils.LogUtil

/**
 * 活动网页的文件选择：网页的 <input type="file"> 打开系统选择器（请求码 [REQUEST_CODE_FILE_CHOOSER]），
 * 页面收到结果后交回 [onActivityResult]，取消时调用 [receiveValue]，网页的回调只会收到一次结果。
 */
class AdDetailWebChromeClient(private val activity: AdDetailActivity) : WebChromeClient() {

    /**
     * Callback for the chooser that is open now; null when no choice is pending.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // 上一次选择还没结束时先结束它，网页才能再次选择
        receiveValue()
        // Without params there is no intent to launch, so false tells the WebView this client will
        // not answer the callback.
        val intent = fileChooserParams?.createIntent() ?: return false
        // Stored before launching so that onActivityResult can find it when the result returns.
        filePathCallback = callback
        return try {
            activity.startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER)
            true
        } catch (e: ActivityNotFoundException) {
            LogUtil.e(TAG, "no file chooser: ${e.message}")
            // Since false is returned, the callback is dropped so that a later result or
            // receiveValue never answers it.
            filePathCallback = null
            false
        }
    }

    /** 选择器的结果交给网页。 */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes belong to the activity's own screens and leave the
        // pending callback alone.
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) return
        // parseResult turns a cancelled or empty result into null, so the page is still answered
        // once.
        filePathCallback?.onReceiveValue(FileChooserParams.parseResult(resultCode, data))
        filePathCallback = null
    }

    /** 没有选择文件：告诉网页结果为空。 */
    fun receiveValue() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    companion object {
        private const val TAG = "AdDetailWebChromeClient"
        const val REQUEST_CODE_FILE_CHOOSER = 1011
    }
}
