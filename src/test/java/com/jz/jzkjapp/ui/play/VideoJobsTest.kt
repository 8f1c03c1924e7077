package com.jz.jzkjapp.ui.play

import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VideoJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    /** The stored progress row of [uid] for lesson [bookId]. */
    private fun progress(uid: String, bookId: String) = TestSession.storedFirst("progress", "user_id" to uid, "book_id" to bookId)

    /**
     * The video link opens the course's lesson, shows its title, teacher and length, starts playing (the
     * start is logged for the user and lesson), and leaving the screen reports the position reached.
     */
    @Test fun watchVideoCourse() {
        val uid = TestSession.logInRefreshed("13800000029").user_info.user_id.toString()
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "video-play"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzvideo?product_id=402&product_type=4&book_id=4021")
            device.run(settleMs = 15_000, maxMs = 15_000) {
                device.top is VideoActivity && progress(uid, "4021") != null && "09:30" in device.texts()
            }
            val video = device.top as VideoActivity
            assertEquals("第1讲 倾听的力量", video.findViewById<TextView>(R.id.tv_video_title).text.toString())
            assertTrue(device.texts().containsAll(listOf("王老师", "09:30")))
            assertTrue("the start is not logged", progress(uid, "4021") != null)
            assertEquals("402", progress(uid, "4021")!!.optString("product_id"))

            // The user watches a few seconds, then leaves: the position reached is reported.
            device.run(settleMs = 3_000, maxMs = 3_000)
            video.onBackPressed()
            assertTrue(TestSession.waitFor(3_000) { (progress(uid, "4021")?.optString("position")?.toIntOrNull() ?: 0) >= 3 })
        } finally { device.close() }
    }

    /** 第2讲 plays as long as it is (10:10), and the schedule stored on leaving is the share of that length watched. */
    @Test fun videoPlaysItsOwnLength() {
        val uid = TestSession.logInRefreshed(TestSession.freshPhone("137")).user_info.user_id.toString()
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "video-length"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzvideo?product_id=402&product_type=4&book_id=4022")
            val total = { (device.find("total") as? TextView)?.text?.toString() }
            device.run(settleMs = 15_000, maxMs = 15_000) { device.top is VideoActivity && total() == "10:10" }
            assertEquals("10:10", total())   // the player's length
            device.screenshot("length")
            device.run(settleMs = 4_000, maxMs = 4_000)
            (device.top as VideoActivity).onBackPressed()
            assertTrue(TestSession.waitFor(3_000) { (progress(uid, "4022")?.optString("position")?.toIntOrNull() ?: 0) >= 3 })
            val stored = progress(uid, "4022")!!
            assertEquals(stored.optString("position").toInt() / 610.0, stored.optString("schedule").toDouble(), 0.006)
        } finally { device.close() }
    }
}
