package com.jz.jzkjapp.ui.main

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.widget.dialog.PermissionUpdateDialog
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
 * The launch ad, consent after a policy update, opening a deep link or a push notification and updating the app
 * (automatic check and a push for a newer version), from the app's entry points.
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
            // The page loads (the javascript: onResume run at once leaves it): its title shows in the nav bar.
            device.run(settleMs = 3_000, maxMs = 5_000) { "学员手册" in device.texts() }
            assertTrue(device.texts().toString(), "学员手册" in device.texts())
        } finally {
            device.close()
        }
    }

    /** A link to a home column (/jzfind/navigator?type=8) opens MainActivity on that column. */
    @Test
    fun navigatorLinkOpensItsColumn() {
        TestSession.logInRefreshed(TestSession.freshPhone("138"))
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "navigator-link"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzfind/navigator?type=8")
            val tab = { (device.top as? MainActivity)?.let { runCatching { it.getHomeFragmentCurrentTabName() }.getOrNull() } }
            device.run(settleMs = 20_000, maxMs = 30_000) { tab() == "电子书" }
            assertEquals("电子书", tab())
        } finally {
            device.close()
        }
    }

    /** Tapping the launch ad (the VIP offer) opens the VIP product the app falls back to, with its offer. */
    @Test
    fun launchAdOpensVipDetail() {
        TestSession.logInRefreshed(TestSession.freshPhone("139"))
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "launch-ad"))
        try {
            device.launch()
            // The ad is up once its countdown runs.
            device.run(settleMs = 10_000, maxMs = 10_000) { (device.find("tv_splash_countdown") as? TextView)?.text?.startsWith("跳过广告") == true }
            assertTrue(device.tap("btn_splash_tips"))
            device.run(settleMs = 10_000, maxMs = 15_000) {
                device.top is VipDetailActivity && device.find("vip_detail_renew_tv").let { it is TextView && it.text == "立即开通" }
            }
            assertTrue("the ad ended on ${device.top}: ${device.texts()}", device.top is VipDetailActivity)
            assertEquals("立即开通", (device.find("vip_detail_renew_tv") as TextView).text.toString())
        } finally {
            device.close()
        }
    }

    /** After a policy update MainActivity asks for consent again, naming each policy once; agreeing keeps the version. */
    @Test
    fun policyUpdateAsksConsent() {
        TestSession.logIn()
        LocalRemark.remark("", LocalRemark.KEY_PRIVACY_VERSION)
        // A later start: the consent was stored before the app came up (here it is stored after).
        TApplication::class.java.getDeclaredField("isNotAgreePermissionThisStart").apply { isAccessible = true }
            .setBoolean(TApplication.getInstance(), false)
        val main = TestSession.mainActivity()
        assertTrue(TestSession.waitFor { TestSession.dialog(main, PermissionUpdateDialog::class.java) != null })
        val dialog = TestSession.dialog(main, PermissionUpdateDialog::class.java)!!
        val desc = dialog.findViewById<TextView>(R.id.tv_dialog_permission_desc).text.toString()
        assertTrue(desc, "使用APP前请仔细阅读并同意《用户协议》、《隐私政策》的全部条款" in desc)
        dialog.findViewById<CheckBox>(R.id.cb_dialog_permission).isChecked = true
        TestSession.tap(dialog.findViewById(R.id.tv_dialog_permission_allow))
        assertEquals("1", LocalRemark.getRemark(LocalRemark.KEY_PRIVACY_VERSION))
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

    /** Automatic update check: when the server's user info names an update, MainActivity offers it. */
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
