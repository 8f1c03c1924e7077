package com.jz.jzkjapp

import android.view.View
import com.jz.jzkjapp.host.AppHost
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/**
 * The app's start on a first run: the splash screen asks for consent; once the user agrees, the app goes on to
 * MainActivity, whose home tab shows the columns the backend serves.
 */
@RunWith(HostRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk", "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"]
)
class StartTest {

    @Test
    fun firstStartAsksConsentThenShowsHomeWithServerItems() {
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "start-test"))
        try {
            device.launch()
            device.run(settleMs = 3_000, maxMs = 20_000) { device.find(AppHost.CONSENT_AGREE) != null }
            assertEquals("the launcher is not the splash screen", SPLASH, device.top?.javaClass?.name)
            assertNotNull("a first start shows no consent dialog", device.find(AppHost.CONSENT_AGREE))
            assertNull("the launch ad's 广告 and 跳过 show with no ad", device.find("tv_splash_countdown") ?: device.find("btn_splash_tips"))
            // The consent card stands in the middle of the screen.
            val card = device.find("tv_dialog_permission_title")!!.parent as View
            val left = IntArray(2).also(card::getLocationInWindow)[0]
            assertEquals("the consent card is not centred", left, card.rootView.width - left - card.width)

            // 同意 takes effect only once the box is ticked.
            assertTrue("同意 is enabled before the box is ticked", !device.isEnabled(AppHost.CONSENT_AGREE))
            assertTrue(device.tap(AppHost.CONSENT_BOX))
            assertTrue(device.tap(AppHost.CONSENT_AGREE))
            device.run(settleMs = 30_000, maxMs = 60_000) { device.top?.javaClass?.name == AppHost.MAIN }
            assertEquals("agreeing did not lead to MainActivity", AppHost.MAIN, device.top?.javaClass?.name)

            // The home tab shows the columns the backend serves.
            val served = servedColumns()
            assertTrue("the backend serves no home columns", served.size > 1)
            device.run(settleMs = 10_000, maxMs = 20_000) { device.texts().containsAll(served) }
            val shown = device.texts()
            assertTrue("home tab shows $shown, not the served columns $served", shown.containsAll(served))
        } finally {
            device.close()
        }
    }

    /** The home columns the backend answers to the app's navigation request. */
    private fun servedColumns(): List<String> {
        val body = URL(StubServer.url() + "content/api/front-index/navigation").readText()
        val list = JSONObject(body).getJSONObject("data").getJSONArray("navigation")
        return (0 until list.length()).map { list.getJSONObject(it).getString("name") }
    }

    companion object {
        const val SPLASH = "com.jz.jzkjapp.ui.splash.SplashActivity"

        /** The backend stand-in and the app's environment, as the start command sets them. */
        @JvmStatic
        @BeforeClass
        fun prepare() = AppHost.prepare()
    }
}
