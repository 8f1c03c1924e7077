package com.jz.jzkjapp.ui.live

import android.content.Intent
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.playback.LivePlaybackFragment
import com.jz.jzkjapp.ui.live.detail.landscape.playback.LivePlaybackPLayer
import com.jz.stubserver.StubServer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 39: a finished live with a recording opens the replay player in the room's head. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LivePlaybackJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun finishedLiveOpensTheReplay() {
        TestSession.logIn("13800003901")
        val a = TestSession.openHeld(LiveActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java).putExtra("intent_id", "903"))
        assertTrue(TestSession.waitFor { a.supportFragmentManager.findFragmentById(R.id.fl_live_head) is LivePlaybackFragment })
        val player = a.findViewById<LivePlaybackPLayer>(R.id.video_player_live_playback)
        assertEquals(StubServer.url() + "static/media/live903.mp4", player.originUrl)
        assertTrue(TestSession.waitFor { player.titleTextView?.text?.toString() == "高效学习公开课（回放）" })
        // The replay plays (the player reads the recording's length from the served file).
        TestSession.waitFor { player.currentState == GSYVideoView.CURRENT_STATE_PLAYING && player.duration > 0 }
        assertTrue("state ${player.currentState} duration ${player.duration}", player.currentState == GSYVideoView.CURRENT_STATE_PLAYING && player.duration > 0)
    }

}
