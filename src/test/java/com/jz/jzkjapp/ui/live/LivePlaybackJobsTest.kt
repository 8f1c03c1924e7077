/*
 * Opens live 903 through the app's link on a simulated device and waits until the landscape room
 * holds the playback fragment and its player is playing with a known length. It then checks the
 * player's source and title, turns the room's pager to its second page and pulls that page's chat
 * to check the room's kept messages. The stub server is started once for the class, and the device
 * is closed whatever the outcome.
 */
package com.jz.jzkjapp.ui.live

import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.playback.LivePlaybackFragment
import com.jz.jzkjapp.ui.live.detail.landscape.playback.LivePlaybackPLayer
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.stubserver.StubServer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/** The link of a finished live with a recording opens the room with the replay player in its head and the room's chat. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LivePlaybackJobsTest {
    /**
     * Runs once before the class's tests, so each test's log-in and room load talk to the same
     * stub server.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun finishedLiveOpensTheReplay() {
        TestSession.logInRefreshed("13800003901")
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-replay"))
        // The finally closes the device even when an assertion or the wait fails.
        try {
            device.launch("jzkjapp://jzkjappkey/jzlive?video_id=903")
            // The replay plays (the player reads the recording's length from the served file).
            fun player() = (device.top as? LiveActivity)?.takeIf { it.supportFragmentManager.findFragmentById(R.id.fl_live_head) is LivePlaybackFragment }
                ?.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
            // player() yields null while the top activity is not a LiveActivity or fl_live_head
            // holds another fragment, so the condition stays false instead of throwing until the
            // replay head is up.
            device.run(settleMs = 20_000, maxMs = 20_000) { player()?.let { it.currentState == GSYVideoView.CURRENT_STATE_PLAYING && it.duration > 0 } == true }
            val player = player()!!
            // The expected URL is built from the stub server's own base, so it matches wherever
            // the server listens.
            assertEquals(StubServer.url() + "static/media/live903.mp4", player.originUrl)
            assertEquals("高效学习公开课（回放）", player.titleTextView?.text?.toString())
            // The message reports the state and duration seen if the player is not playing with a
            // positive length.
            assertTrue("state ${player.currentState} duration ${player.duration}", player.currentState == GSYVideoView.CURRENT_STATE_PLAYING && player.duration > 0)
            // The 互动区 tab's chat, pulled down, shows the messages the backend keeps for the room.
            (device.find("vp_live") as ViewPager).currentItem = 1
            // Lets the page switch settle before the chat's refresh layout is looked up.
            device.run(settleMs = 1_000, maxMs = 1_000)
            (device.find("refresh_live_im") as RefreshLayout).autoRefresh()
            device.run(settleMs = 5_000, maxMs = 5_000) { "讲义已收藏，谢谢陈老师" in device.texts() }
            // Both kept messages must show, not only the one the wait watched for.
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("番茄工作法太实用了", "讲义已收藏，谢谢陈老师")))
        } finally { device.close() }
    }
}
