/*
 * Drives the logged-in app from its main screen into an H5 page, then calls the page's JavaScript
 * bridge the way a page's script does and checks the share panel that opens. Which buttons the
 * panel shows follows the page's actions list; tapping the friend button and then copy link checks
 * the toasts, the clipboard, the callback loaded back into the page and that the panel closes. The
 * device is then closed and a book detail screen is opened by itself, to check that its panel
 * copies the product's own page, fetched from the stub server.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.home.HomeJobsTest
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import android.widget.TextView
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An H5 page asks the app to share a link; the share panel offers the page's actions. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class ShareJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun h5LinkShareShowsThePagesActionsAndCopiesTheLink() {
        TestSession.logIn()
        val d = HomeJobsTest.toMain("share-h5")
        d.top!!.startH5Act("活动", StubServer.url() + "h5/user_agreement.html")
        // Returns once AdDetailActivity is on top, once 2 s pass with no new activity, or after 5
        // s at most.
        d.run(settleMs = 2_000, maxMs = 5_000) { d.top is AdDetailActivity }
        val h5 = d.top as AdDetailActivity
        val web = h5.findViewById<WebView>(R.id.webview)
        // The object registered on the WebView under "Android"; calling generalShare on it is the
        // call a page's script makes through window.Android.
        val bridge = shadowOf(web).getJavascriptInterface("Android") as JavaScriptInterface
        val link = StubServer.url() + "h5/student_manual.html"
        // The test pairs action 4 with copy link (shareCallback(4) below), and with actions [1,4]
        // expects friend and copy link shown, trend and save image hidden.
        bridge.generalShare("""{"type":1,"title":"学员手册","desc":"每天按计划学习","h5_link":"$link","icon":"","actions":[1,4]}""")
        d.run(settleMs = 1_000, maxMs = 3_000) { h5.supportFragmentManager.fragments.any { it is ShareDialog } }
        val dialog = h5.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull()
        assertNotNull("no share panel", dialog)
        val v = dialog!!.requireView()
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.ll_share_dialog_friend).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.lly_share_dialog_copy_link).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.ll_share_dialog_trend).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.lly_share_dialog_save_image).visibility)

        // Without WeChat on the device the friend button says so and the panel stays.
        TestSession.tapText(v, "微信好友")
        assertEquals("请先安装微信!", TestSession.toast())
        // The failed share leaves the panel open, so the next tap still finds it.
        assertTrue(dialog.isAdded)

        // 复制链接 copies the page's link, and the page's shareCallback hears action 4.
        TestSession.tapText(v, "复制链接")
        // settleMs and maxMs are both 1 s, so about one second of app time passes and the copy's
        // posted work runs.
        d.run(settleMs = 1_000, maxMs = 1_000)
        val clip = (h5.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(link, clip.getItemAt(0).text.toString())
        assertEquals("已复制到粘贴板", TestSession.toast())
        // The page hears the action as a URL loaded into its WebView, so lastLoadedUrl carries the
        // call; the message shows that URL on failure.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("shareCallback(4)"))
        assertFalse(dialog.isAdded)
        // Every activity the device brought up is taken down, so the book screen below is built
        // directly with Robolectric.
        d.close()

        // A product's share panel copies that product's own page.
        val book = Robolectric.buildActivity(BookDetailActivity::class.java, TestSession.startedBy { it.startCommonDetailAct("101", "1") }).setup().get()
        // The name is only filled once the book's detail has arrived, so it marks the screen as
        // loaded.
        assertTrue(TestSession.waitFor { book.findViewById<TextView>(R.id.tv_book_detail_name).text.isNotEmpty() })
        book.getNavigationBar().btnNavbarRight.performClick()
        assertTrue(TestSession.waitFor(3_000) { book.supportFragmentManager.fragments.any { it is ShareDialog } })
        TestSession.tapText(book.supportFragmentManager.fragments.first { it is ShareDialog }.requireView(), "复制链接")
        val copied = (book.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(StubServer.url() + "h5/product.html?product_id=101", copied)
        // The copied link is fetched for real, and its page title must be the book's.
        assertTrue(java.net.URL(copied).readText().contains("<title>被讨厌的勇气</title>"))
    }
}
