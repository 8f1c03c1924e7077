package com.jz.jzkjapp.ui.main

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.service.AudioService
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
import org.robolectric.Robolectric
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

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun dialogTexts(a: FragmentActivity, cls: Class<out DialogFragment>): List<String>? =
        a.supportFragmentManager.fragments.lastOrNull { cls.isInstance(it) && it.view != null }?.view
            ?.let { v -> views(v).mapNotNull { (it as? TextView)?.text?.toString() } }

    /** Signs a user in and keeps the session token as the login screens store it. */
    private fun signIn() {
        val user = TestSession.logIn()
        LocalRemark.remark(user.security_key, LocalRemark.KEY_TOKEN)
    }

    /** A jzkjapp:// link opened by the system goes splash -> MainActivity -> the page the link names. */
    @Test
    fun deepLinkOpensItsPage() {
        signIn()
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

    /** MainActivity as the splash screen starts it, with the app's music service bound as the host binds it. */
    private fun main(intent: Intent): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        val component = ComponentName(app, AudioService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * A push (the intent_info the splash screen passes on): an H5 push opens its page; a push for a newer app
     * version asks to update instead.
     */
    @Test
    fun pushNotificationRoutes() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val h5 = """{"navigate_type":5,"title":"活动","m_link":"${StubServer.url()}h5/student_manual.html"}"""
        val main = main(Intent(app, MainActivity::class.java).putExtra("intent_info", h5))
        assertTrue(TestSession.waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == AdDetailActivity::class.java.name })
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("intent_url")!!.endsWith("h5/student_manual.html"))

        val newer = """{"navigate_type":5,"version_code":99999,"m_link":"${StubServer.url()}h5/student_manual.html"}"""
        val main2 = main(Intent(app, MainActivity::class.java).putExtra("intent_info", newer))
        assertTrue(TestSession.waitFor { dialogTexts(main2, CommonStrongTipsDialog::class.java) != null })
        assertTrue(dialogTexts(main2, CommonStrongTipsDialog::class.java)!!.contains("立即更新"))
    }

    /** Job 4 (automatic): when the server's user info names an update, MainActivity offers it. */
    @Test
    fun automaticUpdateOffer() {
        StubServer.reset()
        val store = StubServer::class.java.getMethod("store").invoke(null)
        val item = store.javaClass.getMethod("find", String::class.java, Any::class.java).invoke(store, "settings", "app_update")
        item.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(item, "update", 1)
        item.javaClass.getMethod("addProperty", String::class.java, String::class.java).invoke(item, "version", "3.1.0")
        signIn()
        val main = main(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        assertTrue(TestSession.waitFor { dialogTexts(main, UpdateDialog::class.java) != null })
        assertTrue(dialogTexts(main, UpdateDialog::class.java)!!.contains("发现新版本 V3.1.0"))
    }
}
