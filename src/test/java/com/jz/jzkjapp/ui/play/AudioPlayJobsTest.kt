package com.jz.jzkjapp.ui.play

import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.tools.LastPlayRecordManager
import com.jz.jzkjapp.player.tools.PlayRecordManager
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.stubserver.StubServer
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import com.jz.jzkjapp.widget.dialog.BottomListDialog
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.extension.startAudioAct
import java.time.Duration
import com.jz.jzkjapp.player.AcademyPLayLogManager
import com.jz.jzkjapp.player.VipClockInLogManager
import com.jz.jzkjapp.ui.academy.play.AcademyPlayActivity
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Playing an audio book in the full player, pausing it, reopening it from the home mini player, and the play
 * record / log rules the players rest on.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class AudioPlayJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    private fun progress(uid: String, bookId: String) = TestSession.storedFirst("progress", "user_id" to uid, "book_id" to bookId)

    @Test fun playAudioBookPauseAndReopenFromMiniPlayer() {
        val user = TestSession.logInRefreshed("13800000024")
        TestSession.storeSet("users", user.user_info.user_id, "is_vip", 1)   // a paid book plays for VIP members
        val audio = StubServer.url() + "static/media/b101.mp3"
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "audio-play"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzaudio?product_id=101&product_type=1&book_id=101")
            device.run(settleMs = 20_000, maxMs = 20_000) { AudioPlayerManager.getInstance().isPlaying }
            val player = device.top as AudioPlayActivity
            assertEquals("被讨厌的勇气", player.findViewById<TextView>(R.id.tv_audio_play_name).text.toString())
            assertTrue("the book does not play", AudioPlayerManager.getInstance().isPlaying)
            // The start of playback is logged on the server for this user and lesson.
            val uid = user.user_info.user_id.toString()
            assertTrue(TestSession.waitFor(3_000) { progress(uid, "101") != null })

            // The user listens a while, then taps pause: the position is kept on the device (by the audio's url)
            // and reported to the server, and the last play record names this book.
            device.run(settleMs = 3_000, maxMs = 3_000)
            assertTrue(device.tap("rly_audio_play_play_or_stop"))
            device.run(settleMs = 1_000, maxMs = 1_000)
            assertFalse(AudioPlayerManager.getInstance().isPlaying)
            val kept = PlayRecordManager.getRecord(audio)
            assertTrue("no position kept for $audio", kept > 0)
            assertTrue(TestSession.waitFor(3_000) { progress(uid, "101")?.optString("position") == kept.toString() })
            val last = LastPlayRecordManager.getPlayRecord()!!
            assertEquals(listOf("101", "1", "101"), listOf(last.productId, last.productType, last.bookId))

            // Back on the home screen, the mini player opens the player of the same book again.
            player.onBackPressed()
            device.run(settleMs = 1_000, maxMs = 3_000) { device.top is MainActivity }
            assertTrue(device.tap("rly_main_play"))
            device.run(settleMs = 3_000, maxMs = 5_000) { device.top is AudioPlayActivity }
            val again = device.top as AudioPlayActivity
            assertTrue(again !== player)
            assertEquals("101", again.intent.getStringExtra("intent_product_id"))
            val name = again.findViewById<TextView>(R.id.tv_audio_play_name)
            assertTrue(name.text.toString(), TestSession.waitFor(5_000) { name.text.toString() == "被讨厌的勇气" })
        } finally { device.close() }
    }

    /** 语速1.5倍 plays a free lesson at 1.5x: its position moves 1.5 s for each second played. */
    @Test fun playAtOneAndAHalfSpeed() {
        TestSession.logInRefreshed(TestSession.freshPhone("137"))
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "audio-speed"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzaudio?product_id=403&product_type=4&book_id=4031")
            val manager = AudioPlayerManager.getInstance()
            device.run(settleMs = 20_000, maxMs = 20_000) { manager.isPlaying }
            val player = device.top as AudioPlayActivity
            assertTrue(device.tap("tv_audio_play_speed_btn"))
            assertTrue(TestSession.waitFor { TestSession.dialog(player, BottomListDialog::class.java) != null })
            TestSession.tapText(TestSession.dialog(player, BottomListDialog::class.java)!!, "1.5")
            val (t0, p0) = SystemClock.uptimeMillis() to manager.curPosition
            device.run(settleMs = 8_000, maxMs = 8_000)
            assertEquals(1.5 * (SystemClock.uptimeMillis() - t0) / 1000, (manager.curPosition - p0).toDouble(), 1.5)
            assertEquals("语速1.5倍", player.findViewById<TextView>(R.id.tv_audio_play_speed_btn).text.toString())
            device.screenshot("speed")
        } finally { device.close() }
    }

    /** A course with a survey: its lesson's player offers 填写问卷, which opens the survey's page. */
    @Test fun courseSurveyIsOffered() {
        TestSession.logInRefreshed(TestSession.freshPhone("138"))
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "audio-survey"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzaudio?product_id=401&product_type=4&book_id=4011")
            val survey = { (device.top as? AudioPlayActivity)?.findViewById<TextView>(R.id.tv_audio_play_goto_research) }
            device.run(settleMs = 10_000, maxMs = 15_000) { survey()?.isShown == true }
            assertEquals("填写问卷", survey()!!.text.toString())
            assertTrue(device.tap("tv_audio_play_goto_research"))
            device.run(settleMs = 2_000, maxMs = 5_000) { device.top !is AudioPlayActivity }
            val extras = device.top!!.intent.extras!!
            assertTrue(extras.toString(), extras.keySet().any { extras.get(it).toString().endsWith("h5/course_research.html") })
        } finally { device.close() }
    }

    /** A paid lesson of a course, and a paid audio book, not bought by a non-VIP user: the player gets no audio, says so and closes. */
    @Test fun unboughtPaidLessonDoesNotPlay() {
        TestSession.logInRefreshed(TestSession.freshPhone("139"))
        for (q in listOf("product_id=401&product_type=4&book_id=4013", "product_id=103&product_type=1&book_id=103")) {
            ShadowToast.reset()
            val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "audio-unbought"))
            try {
                device.launch("jzkjapp://jzkjappkey/jzaudio?$q")
                device.run(settleMs = 10_000, maxMs = 15_000) { TestSession.toast() == "购买后即可学习" }
                assertEquals("购买后即可学习", TestSession.toast())
                assertFalse(AudioPlayerManager.getInstance().isPlaying)
            } finally { device.close() }
        }
    }

    /**
     * The play records and logs the players rely on. Positions are kept one per audio url; the last
     * play record is one row that each player overwrites, and the home mini player reopens the screen it names;
     * the academy listening log and the VIP clock-in log are kept per (academy, book, chapter) / (user, activity,
     * day), -1 meaning none.
     */
    @Test fun playRecordsAndLogs() {
        TestSession.logInRefreshed("13800000124")
        val a = StubServer.url() + "static/media/t4011.mp3"
        val b = StubServer.url() + "static/media/t4012.mp3"
        runBlocking {
            PlayRecordManager.addRecord(a, 30)
            PlayRecordManager.addRecord(b, 7)
            PlayRecordManager.addRecord(a, 45)
        }
        assertEquals(listOf(45L, 7L, 0L), listOf(a, b, a + "?x").map { PlayRecordManager.getRecord(it) })

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An academy record reopens the academy player of its book and chapter.
        runBlocking { LastPlayRecordManager.addPlayRecord("", "", "61", "611", isAcademy = true) }
        AudioPlayerManager().showPlayAct(home)
        val academy = shadowOf(home).nextStartedActivity
        assertEquals(AcademyPlayActivity::class.java.name, academy.component?.className)
        assertEquals(listOf("61", "611"), listOf(academy.getStringExtra("intent_book_id"), academy.getStringExtra("intent_chapter_id")))
        // A radio record overwrites it (nulls kept as empty) and reopens the radio player with its source.
        runBlocking { LastPlayRecordManager.addPlayRecord("1501", "15", null, null, radioPlayFrom = 1, radioPlayListType = 2, isAcademy = null) }
        val last = LastPlayRecordManager.getPlayRecord()!!
        assertEquals(listOf("1501", "15", "", "", false), listOf(last.productId, last.productType, last.bookId, last.chapterId, last.isAcademy))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))   // past the double-tap guard
        AudioPlayerManager().showPlayAct(home)
        val radio = shadowOf(home).nextStartedActivity
        assertEquals(NewRadioPlayActivity::class.java.name, radio.component?.className)
        assertEquals(listOf("1501", 1, 2), listOf(radio.getStringExtra("intent_product_id"), radio.getIntExtra("intent_mode", -1), radio.getIntExtra("intent_type", -1)))

        // Academy listening log: remaining seconds per chapter, overwritten; 0 is kept apart from none.
        assertEquals(-1, AcademyPLayLogManager.getPlayLog("书院", "61", "611"))
        AcademyPLayLogManager.addPlayLog("书院", "61", "611", 120)
        AcademyPLayLogManager.addPlayLog("书院", "61", "611", 0)
        AcademyPLayLogManager.addPlayLog("书院", "61", "612", 90)
        assertEquals(listOf(0, 90, -1), listOf("611", "612", "613").map { AcademyPLayLogManager.getPlayLog("书院", "61", it) })
        // VIP clock-in log: one per user, activity and day.
        VipClockInLogManager.addClockInLog("6", "9", "2024-01-02", 1)
        VipClockInLogManager.addClockInLog("6", "9", "2024-01-02", 2)
        assertEquals(listOf(2, -1, -1), listOf(
            VipClockInLogManager.getClockInLog("6", "9", "2024-01-02"),
            VipClockInLogManager.getClockInLog("6", "9", "2024-01-03"),
            VipClockInLogManager.getClockInLog("7", "9", "2024-01-02")))
    }

    /** A new medal's pop-up is told once: shown on the home screen, it does not come again over the player. */
    @Test fun newMedalPopUpIsToldOnce() {
        StubServer.reset()
        TestSession.agree()
        TestSession.logIn("13800000001")   // holds 阅读达人 not yet told
        val main = TestSession.mainActivity()
        assertTrue(TestSession.waitFor { TestSession.dialog(main, MedalDialog::class.java) != null })
        val player = TestSession.open(AudioPlayActivity::class.java, TestSession.startedBy { it.startAudioAct("102", "1", "102") })
        TestSession.waitFor(3_000) { false }
        assertNull(TestSession.dialog(player, MedalDialog::class.java))
    }
}
