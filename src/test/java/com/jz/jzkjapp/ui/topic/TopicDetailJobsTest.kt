/*
 * Opens a topic from TopicListActivity and checks the TopicDetailActivity it starts. It checks the
 * URL extra, the web view loading it with the stored token appended as security_key, and the share
 * button opening a ShareDialog. The second test calls the web view client's
 * shouldOverrideUrlLoading directly. A link to another host leaves the page as it was and starts
 * an ACTION_VIEW intent, while a link under the stub server's URL loads in the page. Consent is
 * given before each test.
 */
package com.jz.jzkjapp.ui.topic

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.topic.detail.TopicDetailActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The old topic list (专题; nothing in the app starts it) and the topic page it opens: the topic's H5 page, signed
 * with the user's token, shared from the navigation bar.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class TopicDetailJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    @Test fun topicOpensItsSignedPage() {
        TestSession.logIn("13800006401")
        val list = Robolectric.buildActivity(TopicListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rlv_topics)
        // A bound image view in the second row is the sign the topic rows are shown.
        assertTrue(TestSession.waitFor { rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<android.view.View>(R.id.iv_item_image) != null })
        // Row 1 is the second topic, whose link carries topic_id=2.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, next?.component?.className)
        val link = next.getStringExtra("intent_url")!!
        // The link is built on the stub server's base URL, read from the system property.
        assertEquals("${System.getProperty(StubServer.URL_PROPERTY)}h5/topic_2.html?topic_id=2", link)

        val a = Robolectric.buildActivity(TopicDetailActivity::class.java, next).setup().get()
        val web = a.findViewById<WebView>(R.id.webview)
        // The token is read from the local store after log-in, so the loaded URL is the link plus
        // that key.
        assertEquals("$link&security_key=${LocalRemark.getRemark(LocalRemark.KEY_TOKEN)}", shadowOf(web).lastLoadedUrl)

        // The share button of the navigation bar offers the topic's link.
        a.getNavigationBar().btnNavbarRight.performClick()
        assertTrue(TestSession.waitFor(2_000) { a.supportFragmentManager.fragments.any { it is ShareDialog } })
    }

    /** A link on the topic page to an outside site opens in the browser; one to the topic's own host loads in the page. */
    @Test fun outsideLinkOpensInTheBrowser() {
        TestSession.logIn("13800006401")
        val link = "${System.getProperty(StubServer.URL_PROPERTY)}h5/topic_2.html?topic_id=2"
        val a = TestSession.open(TopicDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java).putExtra("intent_url", link))
        val web = a.findViewById<WebView>(R.id.webview)
        val page = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/news.html")
        // The loaded URL is unchanged, so the outside link did not load in the page.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next?.action)
        assertEquals("https://example.com/news.html", next.dataString)

        val own = "${System.getProperty(StubServer.URL_PROPERTY)}h5/topic_1.html?topic_id=1"
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, own)
        // A link under the stub server's URL loads in the page itself.
        assertEquals(own, shadowOf(web).lastLoadedUrl)
    }
}
