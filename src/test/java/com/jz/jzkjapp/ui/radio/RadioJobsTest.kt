package com.jz.jzkjapp.ui.radio

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.player.AudioPlayerFactory
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.adapter.CommunityCommentNoteAdapter
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.radio.home.RadioHomeActivity
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/** The Chinese radio, opened by its link: subscribe, then play all programmes. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class RadioJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun subscribeAndPlayAllProgrammes() {
        // The user id is kept so the subscription row can be looked up for this user.
        val uid = TestSession.logInRefreshed(TestSession.freshPhone("138")).user_info.user_id.toString()
        // A new player, as on a phone's new start: the app's one (a static in this JVM) remembers the programme an earlier
        // run played and would only resume it, on this run's new audio service.
        AudioPlayerManager::class.java.getDeclaredField("mAudioPlayerFactory").apply { isAccessible = true }
            .set(AudioPlayerManager.getInstance(), AudioPlayerFactory())
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "radio"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzradio/home")
            // The wait lasts up to 15 s and ends once the subscribe text has left its layout
            // default, so the 立即订阅 checked next comes from the loaded radio.
            device.run(settleMs = 15_000, maxMs = 15_000) {
                device.top is RadioHomeActivity && device.find("btn_radio_program_play_all") != null &&
                    (device.find("btn_radio_home_subscribe") as? TextView)?.text?.toString() != "订阅"   // the layout's text until the radio loads
            }
            val home = device.top as RadioHomeActivity
            assertEquals("立即订阅", home.findViewById<TextView>(R.id.btn_radio_home_subscribe).text.toString())

            assertTrue(device.tap("btn_radio_home_subscribe"))
            // Within 5 s the button must read 已订阅, and a subscriptions row with this user_id and
            // kind "fm" must exist.
            device.run(settleMs = 5_000, maxMs = 5_000) { (device.find("btn_radio_home_subscribe") as? TextView)?.text?.toString() == "已订阅" }
            assertTrue("the subscription is not stored", TestSession.storedFirst("subscriptions", "user_id" to uid, "kind" to "fm") != null)
            assertEquals("已订阅", home.findViewById<TextView>(R.id.btn_radio_home_subscribe).text.toString())

            // Play all starts the player on the newest programme, and the radio plays through the audio service.
            device.run(settleMs = 600, maxMs = 600)   // a moment between taps (the app ignores a tap within 500 ms of the last)
            assertTrue(device.tap("btn_radio_program_play_all"))
            // The wait needs both the play screen on top and the manager reporting playing. The
            // play type must then be 103.
            device.run(settleMs = 8_000, maxMs = 8_000) { device.top is NewRadioPlayActivity && AudioPlayerManager.getInstance().isPlaying }
            assertTrue(device.top is NewRadioPlayActivity)
            assertTrue(device.texts().contains("早安，读书人"))
            assertTrue("the radio does not play", AudioPlayerManager.getInstance().isPlaying)
            assertEquals(103, AudioPlayerManager.getInstance().getCurPlayType())

            // The programme's notes: 笔记 opens the programme's own post, with what listeners wrote under it.
            val note = TestSession.storedFirst("radios", "product_id" to "1501")!!.getString("note_id")
            // This pause keeps the note tap outside the window in which the app ignores taps.
            device.run(settleMs = 600, maxMs = 600)
            assertTrue(device.tap("tv_radio_play_note"))
            device.run(settleMs = 3_000, maxMs = 8_000) { device.top is CommunityTopicDetailActivity }
            // The opened topic's intent_id must equal note_id of the stored radio row with
            // product_id 1501, and its texts must come to include the listener's post.
            assertEquals(note, (device.top as CommunityTopicDetailActivity).intent.getStringExtra("intent_id"))
            assertTrue(TestSession.waitFor { TestSession.texts(device.top!!).any { it.contains("今天聊《被讨厌的勇气》") } })
        } finally { device.close() }
    }

    /** A note written on the playing programme (写笔记) shows in the programme's note list under the player. */
    @Test fun writtenNoteShowsInProgrammeNotes() {
        TestSession.logInRefreshed(TestSession.freshPhone("136"))
        AudioPlayerManager::class.java.getDeclaredField("mAudioPlayerFactory").apply { isAccessible = true }
            .set(AudioPlayerManager.getInstance(), AudioPlayerFactory())
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "radio-note"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzradio/home")
            device.run(settleMs = 15_000, maxMs = 15_000) { device.top is RadioHomeActivity && device.find("btn_radio_program_play_all") != null }
            device.run(settleMs = 600, maxMs = 600)
            // Play all opens the play screen, whose note input is tapped only after the programme
            // title shows.
            assertTrue(device.tap("btn_radio_program_play_all"))
            device.run(settleMs = 8_000, maxMs = 8_000) { device.top is NewRadioPlayActivity && "早安，读书人" in device.texts() }
            val play = device.top as NewRadioPlayActivity
            device.run(settleMs = 600, maxMs = 600)
            assertTrue(device.tap("edt_radio_play"))
            device.run(settleMs = 1_000, maxMs = 1_000)
            // The tap on edt_radio_play must have attached exactly one CommentInputDialog after
            // the 1 s wait; single() fails on none or several.
            val input = play.supportFragmentManager.fragments.filterIsInstance<CommentInputDialog>().single().requireView()
            input.findViewById<EditText>(R.id.edt_input_dialog_content).setText("听完去翻了原书")
            TestSession.tap(input.findViewById(R.id.tv_input_dialog_send))
            // notes re-reads the laid-out note list on each call, so the wait sees rows added
            // after sending.
            val notes = { TestSession.texts(TestSession.laidOut(play.findViewById<RecyclerView>(R.id.rlv_radio_play_note))) }
            device.run(settleMs = 5_000, maxMs = 5_000) { "听完去翻了原书" in notes() }
            assertTrue(notes().toString(), "听完去翻了原书" in notes())
            device.screenshot("note")
        } finally { device.close() }
    }

    /**
     * 互动 lists what listeners wrote; tapping a note's row opens that note with its text, and a reply sent
     * in its dialog (说点什么吧~, 发送) is read whole in the dialog's list, under its note; a reply to that reply reads
     * 回复 <name>：… there and is counted in 共N条回复.
     */
    @Test fun interactionRowOpensItsNote() {
        TestSession.logIn(TestSession.freshPhone("137"))
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "radio-interact"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzradio/home")
            device.run(settleMs = 15_000, maxMs = 15_000) { device.top is RadioHomeActivity && device.find("btn_radio_program_play_all") != null }
            TestSession.tapText(device.top!!.window.decorView, "互动")
            // row is the first child of the interaction list, read again on each call. Its content
            // text is later compared with the note dialog's content.
            val row = { device.top!!.findViewById<RecyclerView>(R.id.rlv_radio_note).getChildAt(0) }
            device.run(settleMs = 5_000, maxMs = 5_000) { row()?.isShown == true }
            val text = row().findViewById<TextView>(R.id.tv_item_radio_home_note_content).text.toString()
            TestSession.tap(row())
            val content = { device.find("tv_dialog_community_comment_note_content") as? TextView }
            device.run(settleMs = 5_000, maxMs = 5_000) { content()?.text?.toString() == text }
            assertEquals(text, content()?.text?.toString())
            device.run(settleMs = 600, maxMs = 600)
            assertTrue(device.tap("et_comment_note"))
            device.run(settleMs = 1_000, maxMs = 1_000) { device.find("edt_input_dialog_content") != null }
            val reply = "这段我也反复听了三遍"
            (device.find("edt_input_dialog_content") as EditText).setText(reply)
            device.run(settleMs = 600, maxMs = 600)
            assertTrue(device.tap("tv_input_dialog_send"))
            val list = { device.find("rv_dialog_community_comment_note") as? RecyclerView }
            // replyRow finds the first view under the dialog's list whose text contains the reply.
            // It then climbs parents to the one directly inside the RecyclerView, giving the whole
            // row, or null while the reply is not shown.
            val replyRow = {
                var v = list()?.let { l -> TestSession.views(l).firstOrNull { it is TextView && reply in it.text.toString() } }
                while (v != null && v.parent !is RecyclerView) v = v.parent as? View
                v
            }
            device.run(settleMs = 5_000, maxMs = 5_000) { replyRow() != null }
            // One more second lets layout settle before positions are measured.
            device.run(settleMs = 1_000, maxMs = 1_000)
            val rv = list()!!
            val r = replyRow()!!
            // top returns a view's y coordinate in its window via getLocationInWindow.
            fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
            // window takes the smaller of the root view's height and the display height, so a 2000
            // px root on a 1920 px display gives 1920.
            val window = minOf(rv.rootView.height, rv.resources.displayMetrics.heightPixels)
            val bounds = "row ${top(r)}..${top(r) + r.height}, list ${top(rv)}..${top(rv) + rv.height}, window $window"
            // The reply row must lie wholly inside the list's vertical bounds, the list must end
            // within the window, and the input bar must be fully on screen. bounds reports every
            // value on failure.
            assertTrue(bounds, top(r) >= top(rv) && top(r) + r.height <= top(rv) + rv.height)
            assertTrue(bounds, top(rv) + rv.height <= window)
            val input = device.find("et_comment_note")!!
            assertTrue("the input bar is off screen", top(input) >= 0 && top(input) + input.height <= window)

            // The reply row's 回复 answers that reply: listed under the same note as 回复 <name>：… and counted.
            val name = r.findViewById<TextView>(R.id.tv_item_community_comment_note_title).text.toString()
            // The row's comment button opens the input with hint 回复<name>, with no space, where
            // name is the row's title text.
            TestSession.tap(r.findViewById(R.id.tv_item_community_comment_note_comment))
            device.run(settleMs = 1_000, maxMs = 1_000) { device.find("edt_input_dialog_content") != null }
            assertEquals("回复$name", (device.find("edt_input_dialog_content") as EditText).hint.toString())
            (device.find("edt_input_dialog_content") as EditText).setText("第二遍才听出味道")
            device.run(settleMs = 600, maxMs = 600)
            assertTrue(device.tap("tv_input_dialog_send"))
            // The listed answer reads 回复 <name>：<text>, with a space after 回复 and a full-width
            // colon, unlike the hint.
            val answered = "回复 $name：第二遍才听出味道"
            val shown = { TestSession.texts(list()) }
            device.run(settleMs = 5_000, maxMs = 5_000) { answered in shown() }
            assertTrue(shown().toString(), answered in shown())
            // The amount label must match the adapter's item count at this moment, so three items
            // must read 共3条回复.
            val rows = (list()!!.adapter as CommunityCommentNoteAdapter).data.size
            assertEquals("共${rows}条回复", (device.find("tv_dialog_community_comment_note_amount") as TextView).text.toString())
        } finally { device.close() }
    }
}
