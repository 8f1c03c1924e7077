package com.jz.jzkjapp.ui.play

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.play.fragment.VideoResolutionFragment
import com.jz.jzkjapp.widget.dialog.VideoMenuDialog
import com.jz.jzkjapp.widget.dialog.VideoPlaySpeedDialog
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.ui.play.video.CommonVideoPLayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The video screen's options: resolution, the lesson menu and play speed. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VideoOptionsJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The video screen as a course catalogue row starts it, once the lesson has loaded. */
    private fun openVideo(productId: String, type: String, bookId: String): VideoActivity {
        val intent = TestSession.startedBy { it.startVideoAct(productId, type, bookId) }
        val v = TestSession.open(VideoActivity::class.java, intent)
        assertTrue("lesson did not load", TestSession.waitFor { v.videoDetailBean != null })
        return v
    }

    private fun rowWith(list: RecyclerView, text: String) = TestSession.rowOf(TestSession.laidOut(list), text)!!

    @Test fun videoOptions() {
        TestSession.logIn("13800002901")
        val v = openVideo("402", "4", "4021")
        val player = v.findViewById<CommonVideoPLayer>(R.id.video_player)

        // Resolution: the label (高清 at first) opens the picker; 超清 switches the player to the lesson's ultra-HD source.
        // The user picks it once the video plays (while it is still loading, the screen only changes the label).
        assertTrue("video did not start", TestSession.waitFor { player.currentState == GSYVideoView.CURRENT_STATE_PLAYING })
        val label = player.findViewById<TextView>(R.id.resolution)
        assertEquals("高清", label.text.toString())
        TestSession.tap(label)
        assertTrue(TestSession.waitFor { v.supportFragmentManager.fragments.any { it is VideoResolutionFragment && it.view != null } })
        val picker = v.supportFragmentManager.fragments.filterIsInstance<VideoResolutionFragment>().first().requireView()
        TestSession.tap(rowWith(picker.findViewById(R.id.rv_fragment_video_resolution), "超清"))
        assertEquals("超清", label.text.toString())
        assertTrue(TestSession.waitFor(8_000) { v.getCurrentUrl()?.endsWith("v4021-ud.mp4") == true })

        // Menu: the lesson's menu lists its 文稿 entry, which opens the lesson's text.
        TestSession.tap(v.findViewById(R.id.fl_video_menu))
        assertTrue(TestSession.waitFor { TestSession.dialog(v, VideoMenuDialog::class.java) != null })
        TestSession.tap(rowWith(TestSession.dialog(v, VideoMenuDialog::class.java)!!.findViewById(R.id.rlv_dialog_bottom_list), "文稿"))
        val text = shadowOf(v).nextStartedActivity
        assertEquals(AudioContentActivity::class.java.name, text.component?.className)
        assertEquals("4021", text.getStringExtra("intent_book_id"))

        // Speed: the speed button opens the speed dialog; 1.5x is applied to the player and shown on it.
        TestSession.tap(player.findViewById(R.id.iv_video_play_speed))
        assertTrue(TestSession.waitFor { TestSession.dialog(v, VideoPlaySpeedDialog::class.java) != null })
        TestSession.tap(rowWith(TestSession.dialog(v, VideoPlaySpeedDialog::class.java)!!.findViewById(R.id.rlv_dialog_radio_play_speed), "1.5x"))
        assertEquals(1.5f, player.speed)
        assertEquals("1.5X", player.findViewById<TextView>(R.id.tv_video_play_speed).text.toString())
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.tv_video_play_speed).visibility)
    }
}
