package com.jz.jzkjapp.ui.live

import android.content.Intent
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.im.LiveIMFragment
import com.jz.jzkjapp.widget.view.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 37: the chat of a live room shows the room's message history the backend keeps. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LiveIMJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun chatPullShowsTheRoomHistory() {
        TestSession.logIn("13800003701")
        val a = TestSession.openHeld(LiveActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LiveActivity::class.java).putExtra("intent_id", "902"))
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

}
