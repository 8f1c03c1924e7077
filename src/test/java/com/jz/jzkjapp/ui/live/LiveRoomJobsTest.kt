package com.jz.jzkjapp.ui.live

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/**
 * The /jzlive link opens, through SwitchLiveActivity, the room of the live's view mode; the
 * landscape room shows an upcoming live's intro and books it; the portrait room shows the chat history and
 * reports likes.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LiveRoomJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** Opens the live [id] through the app's link, as a user does, until [until] holds on the room. */
    private fun <T> room(device: Device, id: String, until: (Device) -> Boolean): T {
        device.launch("jzkjapp://jzkjappkey/jzlive?video_id=$id")
        device.run(settleMs = 20_000, maxMs = 20_000) { until(device) }
        @Suppress("UNCHECKED_CAST") return device.top as T
    }

    @Test fun landscapeRoomShowsUpcomingLiveAndBooksIt() {
        val user = TestSession.logInRefreshed("13800003502")
        val booked = TestSession.stored("bookings").count { it.optString("live_id") == "901" }
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-landscape"))
        try {
            val a: LiveActivity = room(device, "901") { it.top is LiveActivity && "如何陪孩子度过叛逆期" in it.texts() }
            val root = a.window.decorView
            assertTrue(TestSession.texts(root).toString(), TestSession.texts(root).containsAll(listOf("如何陪孩子度过叛逆期", "王老师直播答疑", "王老师", "${booked}人已预约", "预约提醒")))
            // The head's cover fills it; the intro reads its countdown before the booking button.
            assertTrue(TestSession.waitFor { a.findViewById<View>(R.id.iv_live_detail_banner) != null })
            assertEquals(a.findViewById<View>(R.id.fl_live_head).width, a.findViewById<View>(R.id.iv_live_detail_banner).width)
            fun y(id: Int) = IntArray(2).also(a.findViewById<View>(id)::getLocationOnScreen)[1]
            assertTrue(y(R.id.tv_live_intro_book_title) < y(R.id.tv_live_intro_book_day) && y(R.id.tv_live_intro_book_day) < y(R.id.tv_live_intro_book))
            val book = a.findViewById<TextView>(R.id.tv_live_intro_book)
            book.performClick()
            assertTrue(TestSession.waitFor { book.text.toString() == "已预约" && !book.isEnabled })
            assertTrue(TestSession.stored("bookings").any {
                it.optString("live_id") == "901" && it.optString("user_id") == user.user_info?.user_id.toString() })
        } finally { device.close() }
    }

    /** In the landscape room, lifting a viewer's own silence (4) while the whole room is silenced (5) keeps the chat closed. */
    @Test fun landscapeRoomKeepsChatClosedWhileAllAreSilenced() {
        val user = TestSession.logInRefreshed("13800003502")
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-landscape-silence"))
        try {
            val a: LiveActivity = room(device, "901") { it.top is LiveActivity && it.find("tv_live_im") != null }
            // The room's chat has joined the room's group.
            val im = "im_${user.user_info!!.user_id}"
            device.run(settleMs = 10_000, maxMs = 10_000) { TestSession.stored("im_members", "group_id" to "live_901", "user_id" to im).isNotEmpty() }
            fun push(data: String) = StubServer::class.java.getMethod("request", String::class.java, String::class.java,
                Map::class.java).invoke(null, "POST", "im/push", mapOf("broadcast_id" to "901", "data" to data))
            push("""{"type":5}""")
            device.run(settleMs = 3_000, maxMs = 3_000) { !device.isEnabled("tv_live_im") }
            assertTrue(!device.isEnabled("tv_live_im"))
            push("""{"type":4,"im_user_id":"$im"}""")
            device.run(settleMs = 3_000, maxMs = 3_000)
            assertTrue(!a.findViewById<View>(R.id.tv_live_im).isEnabled)
            assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_live_im_forbid_status).visibility)
        } finally { device.close() }
    }

    @Test fun portraitRoomShowsChatAndReportsLikes() {
        TestSession.logInRefreshed("13800003601")
        val reports = likes().size
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-portrait"))
        try {
            val a: LivePortraitActivity = room(device, "902") { (it.top as? LivePortraitActivity)?.getLiveInfoBean() != null }
            // Pulling the chat down shows the room's history.
            val refresh = a.findViewById<RefreshLayout>(R.id.refresh_live_portrait_msg)
            refresh.autoRefresh()
            assertTrue(TestSession.waitFor { TestSession.texts(refresh).joinToString("|").let { it.contains("老师好，准时来听课了") && it.contains("这一章讲得太精彩了") } })
            // A press on the like button counts likes at once (one more each 200 ms held) and reports them 2 s after release.
            val like = a.findViewById<View>(R.id.iv_live_im_like)
            val count = a.findViewById<TextView>(R.id.tv_live_im_like_count)
            val before = count.text.toString().toInt()
            val t = SystemClock.uptimeMillis()
            like.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            assertTrue(TestSession.waitFor(3000) { count.text.toString().toInt() >= before + 3 })
            like.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
            assertTrue(TestSession.waitFor(5000) { likes().size > reports })
        } finally { device.close() }
        // Reopened, the room shows every like reported (the taps each report carries), as it did before leaving.
        val total = likes().sumOf { it.getJSONObject("params").optInt("num") }
        val again = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-portrait-again"))
        try {
            val b: LivePortraitActivity = room(again, "902") { (it.top as? LivePortraitActivity)?.getLiveInfoBean() != null }
            assertTrue(TestSession.waitFor(3000) { b.findViewById<TextView>(R.id.tv_live_im_like_count).text.toString() == "$total" })
        } finally { again.close() }
    }

    private fun likes() = TestSession.stored("actions", "path" to "live/api/broadcast/clickLike")
        .filter { it.getJSONObject("params").optString("broadcast_id") == "902" }
}
