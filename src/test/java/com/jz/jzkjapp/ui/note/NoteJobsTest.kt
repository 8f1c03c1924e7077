package com.jz.jzkjapp.ui.note

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.model.event.PhonePicEvent
import com.jz.jzkjapp.player.AudioPlayerFactory
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.main.community.publish.PublishActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.widget.dialog.InputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Notes on a product: the list embedded in a product screen, the note's detail, like and reply. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class NoteJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The stored consent, with the app's click guards clear (Robolectric keeps statics between tests and restarts its clock). */
    @Before fun clearClickGuards() {
        TestSession.agree()
    }

    /** The 学员笔记 list of a book's script page opens a note; liking and replying to it reach the store. */
    @Test fun readLikeAndReplyNote() {
        val uid = TestSession.logIn("13800004601").user_info!!.user_id.toString()
        val page = Robolectric.buildActivity(AudioContentActivity::class.java, Intent()
            .putExtra("intent_book_id", "101").putExtra("intent_product_id", "101")
            .putExtra("intent_product_type", "1")).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(page).any { it.contains("我们无法改变过去") } })
        val list = page.findViewById<RecyclerView>(R.id.rlv_notes)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> TestSession.texts(r).any { it.contains("我们无法改变过去") } }
        // The note's text shows within a screen's height of its row's top: picture lists without pictures take no room.
        assertTrue(row.findViewById<View>(R.id.tv_item_text).bottom < page.window.decorView.height)
        row.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("intent_id"))

        val detail = Robolectric.buildActivity(NoteDetailActivity::class.java, next).setup().get()
        assertTrue(TestSession.waitFor { detail.findViewById<TextView>(R.id.tv_note_content).text.contains("我们无法改变过去") })
        val like = detail.findViewById<CheckBox>(R.id.cb_note_islike)
        like.isPressed = true
        like.performClick()
        assertTrue(TestSession.waitFor { TestSession.storedFirst("likes", "user_id" to uid, "target" to "note", "target_id" to "2") != null })

        detail.findViewById<View>(R.id.tv_note_comment).performClick()
        TestSession.waitFor(300) { false }
        val dlg = (detail as FragmentActivity).supportFragmentManager.fragments.first { it is InputDialog } as InputDialog
        dlg.requireView().findViewById<EditText>(R.id.edt_input_dialog_content).setText("说得好，受教了")
        dlg.requireView().findViewById<View>(R.id.tv_input_dialog_send).performClick()
        assertTrue(TestSession.waitFor { TestSession.texts(detail).any { it.contains("说得好，受教了") } })
        assertNotNull(TestSession.storedFirst("comments", "user_id" to uid, "target" to "note", "target_id" to "2"))
    }

    /**
     * A note written from the script page (写笔记) is published; the page shows it in 学员笔记 and
     * opens the new post, which reads "0 阅读".
     */
    @Test fun writeNoteFromScriptPage() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val (page, publish) = writeNoteOn105()
        // An empty note can't be sent: 发布 is off until the note has text.
        assertFalse(publish.findViewById<View>(R.id.btn_publish_submit).isEnabled)
        publish.findViewById<EditText>(R.id.edt_publish_article).setText("先连接，再纠正：孩子感到被理解才肯听。")
        assertTrue(publish.findViewById<View>(R.id.btn_publish_submit).isEnabled)
        TestSession.tap(publish.findViewById(R.id.btn_publish_submit))
        assertTrue(TestSession.waitFor { publish.isFinishing })
        assertTrue(TestSession.waitFor { TestSession.texts(page).any { it.contains("先连接，再纠正：孩子感到被理解才肯听。") } })
        val post = shadowOf(page).nextStartedActivity
        assertEquals(CommunityTopicDetailActivity::class.java.name, post.component!!.className)
        val detail = Robolectric.buildActivity(CommunityTopicDetailActivity::class.java, post).setup().get()
        assertTrue(TestSession.waitFor { "0 阅读" in TestSession.texts(detail) })
    }

    /** A note with only a picture (the picker's camera hands it in) is posted with it. */
    @Test fun writeNoteWithOnlyAPicture() {
        val uid = TestSession.logIn(TestSession.freshPhone("139")).user_info!!.user_id.toString()
        val (_, publish) = writeNoteOn105()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "note.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val images = TestSession.laidOut(publish.findViewById<RecyclerView>(R.id.rlv_publish_image))
        TestSession.tap(images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cv_item_publish_image_add))
        RxBus.getDefault().post(PhonePicEvent(0, file.absolutePath))
        assertTrue(TestSession.waitFor { publish.findViewById<View>(R.id.btn_publish_submit).isEnabled })
        TestSession.tap(publish.findViewById(R.id.btn_publish_submit))
        assertTrue(TestSession.waitFor { publish.isFinishing })
        assertEquals(1, TestSession.storedFirst("posts", "user_id" to uid)!!.getJSONArray("image_list").length())
    }

    /** From a lesson's player, 文稿 scrolls from the transcript into 学员笔记, its heading over the user's notes. */
    @Test fun scriptPageScrollsIntoNotes() {
        TestSession.logInRefreshed(TestSession.freshPhone("139"))
        // A new player, as on a phone's new start: the app's one (a static in this JVM) would have the player page ask for
        // the audio an earlier test played, and 文稿 open that audio's page.
        AudioPlayerManager::class.java.getDeclaredField("mAudioPlayerFactory").apply { isAccessible = true }
            .set(AudioPlayerManager.getInstance(), AudioPlayerFactory())
        for (i in 1..3) Http.httpMainService.addNote(hashMapOf("product_id" to "403", "product_type" to "4", "book_id" to "4031",
            "detail" to "情绪被接住的第${i}个例子：先蹲下来听孩子说完，再问他想怎么办。", "is_public" to 1)).blockingFirst()
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "note-script"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzaudio?product_id=403&product_type=4&book_id=4031")
            device.run(settleMs = 10_000, maxMs = 20_000) { device.find("lly_audio_play_show_text_page") != null }
            assertTrue(device.tap("lly_audio_play_show_text_page"))
            val list = { (device.top as? AudioContentActivity)?.findViewById<RecyclerView>(R.id.rlv_notes) }
            // The transcript is shown, its loading sign has faded out, and the notes are in.
            device.run(settleMs = 15_000, maxMs = 15_000) {
                device.find("wb_h5_page") != null && device.find("rly_h5_page_loading") == null && (list()?.childCount ?: 0) >= 3 }
            val page = device.top as AudioContentActivity
            val scroll = page.findViewById<NestedScrollView>(R.id.nrlv_audio_content)
            val note = page.findViewById<View>(R.id.fl_audio_content_note)
            assertTrue("content ${scroll.getChildAt(0).height} in ${scroll.height}, notes ${note.height}, ${device.texts()}",
                scroll.getChildAt(0).height > scroll.height)
            assertTrue(note.top >= page.findViewById<View>(R.id.fl_audio_content_h5).bottom)
            fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
            val heading = page.findViewById<TextView>(R.id.tv_note_list_header_title)
            assertEquals("学员笔记", heading.text.toString())
            assertTrue(top(heading) + heading.height <= top(list()!!.getChildAt(0)))
            scroll.scrollTo(0, note.top)
            device.run(settleMs = 500, maxMs = 500)
            // Scrolled into the notes, the heading stands at the top of the scroll view and the bar reads the lesson's name.
            assertEquals(listOf(note.top, top(scroll)), listOf(scroll.scrollY, top(heading)))
            assertEquals("第1讲 先听懂孩子的情绪", page.navigationBar.title)
        } finally { device.close() }
    }

    /** 105's script page (文稿) and the 写笔记 screen its 写笔记 opens. */
    private fun writeNoteOn105(): Pair<AudioContentActivity, PublishActivity> {
        val page = Robolectric.buildActivity(AudioContentActivity::class.java, Intent()
            .putExtra("intent_book_id", "105").putExtra("intent_product_id", "105")
            .putExtra("intent_product_type", "1")).setup().get()
        assertTrue(TestSession.waitFor { "学员笔记" in TestSession.texts(page) })
        TestSession.tap(page.findViewById(R.id.tv_audio_add_note))
        val publish = TestSession.next(page, PublishActivity::class.java)
        return page to publish
    }
}
