package com.jz.jzkjapp.ui.main

import android.content.Intent
import android.net.Uri
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.widget.dialog.UpdateDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Job 3 (open a deep link or a push notification) and job 4 (update the app: automatic check and a push for a
 * newer version), from the app's entry points.
 */
@RunWith(HostRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"]
)
class RoutingJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = TestSession.startServer()
    }

    /** A jzkjapp:// link opened by the system goes splash -> MainActivity -> the page the link names. */
    @Test
    fun deepLinkOpensItsPage() {
        TestSession.logIn()
        val page = StubServer.url() + "h5/student_manual.html"
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "deep-link"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzh5?url=" + Uri.encode(page))
            device.run(settleMs = 20_000, maxMs = 30_000) { device.top is AdDetailActivity }
            assertTrue("the link ended on ${device.top}", device.top is AdDetailActivity)
            assertEquals(page, device.top!!.intent.getStringExtra("intent_url"))
        } finally {
            device.close()
        }
    }

    /**
     * A push (the intent_info the splash screen passes on): an H5 push opens its page; a push for a newer app
     * version asks to update instead.
     */
    @Test
    fun pushNotificationRoutes() {
        TestSession.logIn()
        val app = RuntimeEnvironment.getApplication()
        val h5 = """{"navigate_type":5,"title":"活动","m_link":"${StubServer.url()}h5/student_manual.html"}"""
        val main = TestSession.mainActivity(Intent(app, MainActivity::class.java).putExtra("intent_info", h5))
        assertTrue(TestSession.waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == AdDetailActivity::class.java.name })
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("intent_url")!!.endsWith("h5/student_manual.html"))

        val newer = """{"navigate_type":5,"version_code":99999,"m_link":"${StubServer.url()}h5/student_manual.html"}"""
        val main2 = TestSession.mainActivity(Intent(app, MainActivity::class.java).putExtra("intent_info", newer))
        assertTrue(TestSession.waitFor { TestSession.dialog(main2, CommonStrongTipsDialog::class.java) != null })
        assertTrue(TestSession.texts(TestSession.dialog(main2, CommonStrongTipsDialog::class.java)).contains("立即更新"))
    }

    /** Job 4 (automatic): when the server's user info names an update, MainActivity offers it. */
    @Test
    fun automaticUpdateOffer() {
        StubServer.reset()
        TestSession.storeSet("settings", "app_update", "update", 1)
        TestSession.storeSet("settings", "app_update", "version", "3.1.0")
        TestSession.logIn()
        val main = TestSession.mainActivity()
        assertTrue(TestSession.waitFor { TestSession.dialog(main, UpdateDialog::class.java) != null })
        assertTrue(TestSession.texts(TestSession.dialog(main, UpdateDialog::class.java)).contains("发现新版本 V3.1.0"))
    }
}
