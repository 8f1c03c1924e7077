package com.jz.jzkjapp.ui.web

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.books.book.list.BookListActivity
import com.jz.jzkjapp.ui.main.home.HomeJobsTest
import com.jz.jzkjapp.ui.product.all.ProductAllActivity
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An H5 page opened by the app, and its JS bridge calling back into the app. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class WebJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun h5PageLoadsAndItsBridgeOpensAppScreens() {
        TestSession.logIn()
        val d = HomeJobsTest.toMain("web-h5")
        val url = StubServer.url() + "h5/user_agreement.html"
        d.top!!.startH5Act("用户协议", url)
        // The page is created from the intent the app's starter built; it loads the URL as it is created.
        val intent = shadowOf(d.app).nextStartedActivity
        assertEquals(AdDetailActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(AdDetailActivity::class.java, intent).create()
        val h5 = controller.get()
        val web = h5.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        controller.start().resume()
        d.run(settleMs = 1_000, maxMs = 1_000)

        // The page's script calls window.Android.navigateTo(json).
        val bridge = shadowOf(web).getJavascriptInterface("Android") as JavaScriptInterface
        bridge.navigateTo("""{"page":"to_product_all","module":"","type":8}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val all = shadowOf(d.app).nextStartedActivity
        assertEquals(ProductAllActivity::class.java.name, all.component!!.className)
        assertEquals("8", all.getStringExtra("intent_product_type"))
        d.run(settleMs = 600, maxMs = 600)  // the app ignores a second launch within 500 ms

        bridge.navigateTo("""{"page":"product_list","product_type":"1","module_id":2}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = shadowOf(d.app).nextStartedActivity
        assertEquals(BookListActivity::class.java.name, list.component!!.className)
        assertEquals(2, list.getIntExtra("intent_page", 0))
        controller.pause().stop().destroy()
        d.close()
    }

    /** Back on an H5 page after following one of its links returns to the page before, not out of the screen. */
    @Test fun backOnH5PageGoesBackToThePageBefore() {
        TestSession.logIn()
        val url = StubServer.url() + "h5/user_agreement.html"
        val h5 = TestSession.open(AdDetailActivity::class.java, TestSession.startedBy { it.startH5Act("用户协议", url) })
        val web = h5.findViewById<WebView>(R.id.webview)
        shadowOf(web).pushEntryToHistory(url)
        // The user follows a link on the page: the web view's client loads it, and it joins the history.
        val link = StubServer.url() + "h5/student_manual.html"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        shadowOf(web).pushEntryToHistory(link)
        h5.onBackPressed()
        assertFalse(h5.isFinishing)
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

    /** A link in an H5 text to an outside host gets no login cookie; a link to the app's own host gets it. */
    @Test fun h5TextLinkToOutsideHostGetsNoToken() {
        TestSession.logIn()
        val h5 = TestSession.open(H5TextActivity::class.java, Intent(RuntimeEnvironment.getApplication(), H5TextActivity::class.java)
            .putExtra("intent_title", "说明").putExtra("intent_info", "<p><a href=\"https://example.com/news.html\">新闻</a></p>"))
        val web = h5.findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/news.html")
        assertNull(CookieManager.getInstance().getCookie("https://example.com/news.html"))

        val own = StubServer.url() + "h5/user_agreement.html"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, own)
        assertTrue(CookieManager.getInstance().getCookie(own).contains("security_key=${LocalRemark.getRemark(LocalRemark.KEY_TOKEN)}"))
    }
}
