package com.jz.jzkjapp.ui.live

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.widget.view.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 35, 36 and the live router: SwitchLiveActivity opens the room of the live's view mode; the landscape room
 * shows an upcoming live's intro and books it; the portrait room shows the chat history and reports likes.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LiveRoomJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun switchLiveOpensTheRoomOfTheViewMode() {
        TestSession.logIn("13800003501")
        val a = Robolectric.buildActivity(SwitchLiveActivity::class.java, intent(SwitchLiveActivity::class.java, "901")).setup().get()
        assertTrue(TestSession.waitFor { a.isFinishing })
        val next = shadowOf(a).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, next.component?.className)
        assertEquals("901", next.getStringExtra("intent_id"))
        val b = Robolectric.buildActivity(SwitchLiveActivity::class.java, intent(SwitchLiveActivity::class.java, "902")).setup().get()
        assertTrue(TestSession.waitFor { b.isFinishing })
        assertEquals(LivePortraitActivity::class.java.name, shadowOf(b).nextStartedActivity.component?.className)
    }

    @Test fun landscapeRoomShowsUpcomingLiveAndBooksIt() {
        val user = TestSession.logIn("13800003502")
        val booked = TestSession.stored("bookings").count { it.optString("live_id") == "901" }
        val a = TestSession.openHeld(LiveActivity::class.java, intent(LiveActivity::class.java, "901"))
        val root = a.window.decorView
        assertTrue(TestSession.waitFor { TestSession.texts(root).contains("如何陪孩子度过叛逆期") })
        assertTrue(TestSession.texts(root).toString(), TestSession.texts(root).containsAll(listOf("王老师直播答疑", "王老师", "${booked}人已预约", "预约提醒")))
        val book = a.findViewById<TextView>(R.id.tv_live_intro_book)
        book.performClick()
        assertTrue(TestSession.waitFor { book.text.toString() == "已预约" && !book.isEnabled })
        assertTrue(TestSession.stored("bookings").any {
            it.optString("live_id") == "901" && it.optString("user_id") == user.user_info?.user_id.toString() })
    }

    @Test fun portraitRoomShowsChatAndReportsLikes() {
        TestSession.logIn("13800003601")
        val a = TestSession.openHeld(LivePortraitActivity::class.java, intent(LivePortraitActivity::class.java, "902"))
        assertTrue(TestSession.waitFor { a.getLiveInfoBean() != null })
        // Pulling the chat down shows the room's history.
        val refresh = a.findViewById<RefreshLayout>(R.id.refresh_live_portrait_msg)
        refresh.autoRefresh()
        assertTrue(TestSession.waitFor { TestSession.texts(refresh).joinToString("|").let { it.contains("老师好，准时来听课了") && it.contains("这一章讲得太精彩了") } })
        // A tap on the like button counts one like at once and reports it to the backend 2 s after release.
        val like = a.findViewById<View>(R.id.iv_live_im_like)
        val t = SystemClock.uptimeMillis()
        like.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(TestSession.waitFor(2000) { a.findViewById<TextView>(R.id.tv_live_im_like_count).text.toString() == "1" })
        like.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertTrue(TestSession.waitFor(5000) { TestSession.stored("actions").any {
            it.optString("path") == "live/api/broadcast/clickLike" && it.toString().contains("902") } })
    }


    private fun intent(cls: Class<*>, id: String) =
        Intent(RuntimeEnvironment.getApplication(), cls).putExtra("intent_id", id)
}
