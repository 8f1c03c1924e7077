package com.jz.jzkjapp.ui.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.im.LiveIMFragment
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 37: the chat of a live room shows the room's message history the backend keeps. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LiveIMJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun chatPullShowsTheRoomHistory() {
        TestSession.logIn("13800003701")
        val a = open(LiveActivity::class.java, "902")
        assertTrue(TestSession.waitFor { a.getLiveInfoBean() != null })
        // Pulling the chat down loads the room's history (the two seeded messages of live 902), oldest first.
        val im = a.supportFragmentManager.fragments.filterIsInstance<LiveIMFragment>().first()
        val refresh = im.requireView().findViewById<RefreshLayout>(R.id.refresh_live_im)
        refresh.autoRefresh()
        // (The chat list holds them in order; the room's plain layout leaves the chat pane too short to show rows.)
        val adapter = im.requireView().findViewById<RecyclerView>(R.id.rlv_live_im).adapter as LiveIMMsgAdapter
        assertTrue(TestSession.waitFor { adapter.data.size == 2 })
        assertEquals(listOf("老师好，准时来听课了", "这一章讲得太精彩了"), adapter.data.map { it.msg.content.text })
        assertEquals(listOf("晨读小鹿", "夜航船"), adapter.data.map { it.msg.from_user_nickname })
    }

    /** Opens a room as a device does: the first frame comes before the backend's answers (the store is held meanwhile). */
    private fun <T : Activity> open(cls: Class<T>, id: String): T = synchronized(StubServer.store()) {
        val a = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("intent_id", id)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        a
    }

    private fun texts(v: View): List<String> = all(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
