// Host stand-in (stubs/host): on a phone, Android starts the app; here Robolectric is the host. This is the
// command that starts the app:
//
//     mvn -B test -Dtest=AppHost [-Dlink=jzkjapp://jzkjappkey/<path>?<params>] [-Dtap=<view id name>]
//
// It starts the backend stand-in (stubs/server), brings up TApplication and the manifest's launcher activity with
// native graphics, and lets the app run its own flow, doing only what the host and a user do: it shows each
// activity the app starts, taps the consent dialog's agree button on a first start, and taps the four tabs of the
// home screen. Each screen reached is saved as a PNG under target/screens/.
package com.jz.jzkjapp.host

import com.jz.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way a user does on a first start, or opens a link (-Dlink) through the app's own routing,
 * and optionally taps one view (-Dtap) on the last screen.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// SDKs whose native libraries are Android builds a host JVM cannot load (shared/DEPS.md: LiteAV live and its player, TRTC, Bugly):
// instrumented by Robolectric, their library loads and native methods do nothing.
@Config(
    qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"]
)
class AppHost {

    @Test
    fun start() {
        val link = System.getProperty("link")?.trim()?.takeIf { it.isNotEmpty() }
        val tap = System.getProperty("tap")?.trim()?.takeIf { it.isNotEmpty() }
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens")))
        try {
            device.launch(link)
            startUp(device)
            if (link == null) {
                // The user looks at the home screen's other three tabs, then goes back to the first.
                for ((tab, label) in TABS.drop(1)) {
                    if (device.tap(tab)) {
                        device.run(settleMs = SETTLE_MS)
                        device.screenshot("MainActivity-$label")
                    }
                }
                device.tap(TABS.first().first)
                device.run(settleMs = 1_000)
            }
            if (tap != null) {
                assertTrue("no view with id $tap on ${device.top?.javaClass?.simpleName}", device.tap(tap))
                device.run(settleMs = SETTLE_MS)
                device.screenshot("tap-$tap")
            }
        } finally {
            println("host: screens reached:")
            device.screens.forEach { println("host:   ${it.path}") }
            device.close()
        }
        assertTrue("no screenshot was taken", device.screens.isNotEmpty())
    }

    companion object {
        /** The activity the launch flow ends on. */
        const val MAIN = "com.jz.jzkjapp.ui.main.MainActivity"

        /** The consent dialog's buttons, as a user sees them: the tick box and 同意. */
        const val CONSENT_BOX = "cb_dialog_permission"
        const val CONSENT_AGREE = "tv_dialog_permission_allow"

        /** The home screen's tab bar, left to right. */
        val TABS = listOf(
            "tab_main_home" to "home",
            "tab_main_community" to "community",
            "tab_main_purchased" to "study",
            "tab_main_mine" to "mine"
        )

        /** How long a screen is left alone to load before it is looked at. */
        val SETTLE_MS = System.getProperty("settle")?.toLongOrNull() ?: 5_000L

        /**
         * Before the app starts: the backend stand-in runs (for the whole test run, as the app keeps its base URL
         * once its services are built), and the app runs in its test environment (jz.environment 0, unless set),
         * in which it starts no crash reporter or analytics SDK that would send to hosts outside this machine.
         */
        @JvmStatic
        @BeforeClass
        fun prepare() {
            check(startPathBuilt()) { "the app's start path is not built yet: $START_PATH are left out (tools/excluded-sources.txt)" }
            println("host: backend stand-in at ${StubServer.start()}")
            if (System.getProperty(ENVIRONMENT_PROPERTY).isNullOrBlank()) System.setProperty(ENVIRONMENT_PROPERTY, "0")
            println("host: app environment ${System.getProperty(ENVIRONMENT_PROPERTY)}")
        }

        /** The manifest's application class and launcher activity, and the activity the launch ends on. */
        val START_PATH = listOf("com.jz.jzkjapp.common.TApplication", "com.jz.jzkjapp.ui.splash.SplashActivity", MAIN)

        /** Whether the classes of the start path are built (the build leaves out sources that do not compile yet). */
        fun startPathBuilt(): Boolean =
            START_PATH.all { runCatching { Class.forName(it, false, AppHost::class.java.classLoader) }.isSuccess }

        /** The setting RunEnvironmentConfig reads for the app's environment (0 test, 1 prod, 2 dev). */
        const val ENVIRONMENT_PROPERTY = "jz.environment"

        /**
         * The launch: the splash screen, the consent dialog on a first start (ticked and agreed to, as a user does),
         * the launch ad if the server has one, up to MainActivity; the screens on the way are saved.
         */
        fun startUp(device: Device) {
            device.run(settleMs = 3_000, maxMs = 20_000) { device.find(CONSENT_AGREE) != null || isMain(device) }
            if (device.find(CONSENT_AGREE) != null) {
                device.screenshot("${device.top?.javaClass?.simpleName}-consent")
                if (!device.isEnabled(CONSENT_AGREE)) device.tap(CONSENT_BOX)
                device.tap(CONSENT_AGREE)
            }
            device.run(settleMs = 30_000, maxMs = 60_000) { isMain(device) }
            device.run(settleMs = SETTLE_MS)
            device.screenshot(device.top?.javaClass?.simpleName ?: "screen")
        }

        private fun isMain(device: Device) = device.top?.javaClass?.name == MAIN
    }
}

