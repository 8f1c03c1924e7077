package com.melrenia.des.views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that works around the Android 5.x system WebView crash on inflation (it is given a
 * fresh configuration context there), records whether the current page finished loading, and
 * reports scrolling to a single listener.
 */
class FixWebView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(fixedContext(requireNotNull(context) { "FixWebView needs a context" }), attrs, defStyleAttr) {

    /** Set by the page's WebViewClient once onPageFinished has run. */
    var isPageFinished = false

    private var scrollChangedListener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null

    /** Receives every scroll change in pixels; null removes the listener. */
    fun setScrollChangedListener(listener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)?) {
        scrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedListener?.invoke(l, t, oldl, oldt)
    }

    private companion object {
        fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP until Build.VERSION_CODES.M) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
    }
}
