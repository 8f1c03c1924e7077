// Host stand-in (stubs/host): on a phone, a WebView shows the page it navigated to, and its url and title are that
// page's; a javascript: url runs a script in the page and navigates nowhere. Robolectric's WebView takes every url
// loaded, javascript: ones too, as its url and title. This shadow of WebView (HostRunner adds it, for the start
// command and the tests alike) keeps the page's url, and the title the host reads from the page when it loads it
// (Device), as a browser does.
package com.jz.jzkjapp.host

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** WebView whose url and title are those of the page shown, not of a script run in it. */
@Implements(WebView::class)
class ShadowPageWebView : ShadowWebView() {

    /** The page shown: the last url loaded that is not a javascript: one. */
    private var page: String? = null

    /** The page's title (its &lt;title&gt;), once the page is loaded. */
    var pageTitle: String? = null

    /** How many times a page (not a javascript: url) was asked to load, the same one again included. */
    var pageLoads = 0
        private set

    @Implementation
    override fun loadUrl(url: String?) {
        super.loadUrl(url)
        navigate(url)
    }

    @Implementation
    override fun loadUrl(url: String?, headers: MutableMap<String, String>?) {
        super.loadUrl(url, headers)
        navigate(url)
    }

    private fun navigate(url: String?) {
        if (url == null || url.startsWith("javascript:")) return
        pageLoads++
        if (url != page) {
            page = url
            pageTitle = null
        }
    }

    @Implementation
    override fun getUrl(): String? = page ?: super.getUrl()

    @Implementation
    override fun getOriginalUrl(): String? = page ?: super.getOriginalUrl()

    @Implementation
    override fun getTitle(): String? = pageTitle ?: getUrl()
}
