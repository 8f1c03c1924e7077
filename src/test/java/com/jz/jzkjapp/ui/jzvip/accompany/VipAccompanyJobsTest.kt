package com.jz.jzkjapp.ui.jzvip.accompany

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.jzvip.accompany.history.VipAccompanyHistoryActivity
import com.jz.jzkjapp.widget.dialog.common.NoteInputDialog
import com.jz.jzkjapp.widget.view.FolderTextView
import com.jz.jzkjapp.widget.view.TransitionAvatarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** 会员陪跑: today's book with its host, and the past books. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VipAccompanyJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    @Test
    fun todayAccompanyShowsBookAndOpensHistory() {
        TestSession.logIn("13800006101")
        val a = TestSession.open(VipAccompanyActivity::class.java, TestSession.startedBy { VipAccompanyActivity.start(it) })
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_navbar_title).text.toString() == "今日陪跑" })
        assertEquals("知鸟小编", a.findViewById<TextView>(R.id.tv_vip_accompany_name).text.toString())
        // The days of co-reading so far.
        val days = TestSession.stored("vip_accompany_days").count { it.getString("date") <= java.time.LocalDate.now().toString() }
        assertEquals("发起共读 $days 天", a.findViewById<TextView>(R.id.tv_vip_accompany_desc_during).text.toString())
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("被讨厌的勇气") })
        // Today's note (its text and date) and the book's name stand on the screen.
        val onScreen = { id: Int -> a.findViewById<View>(id).let { it.width > 0 && it.getGlobalVisibleRect(Rect()) } }
        assertTrue(TestSession.waitFor { listOf(R.id.tv_vip_accompany_today_content, R.id.tv_vip_accompany_today_date, R.id.tv_vip_accompany_today_title).all(onScreen) })

        // Today's title opens the book's detail screen.
        a.findViewById<View>(R.id.tv_vip_accompany_today_title).performClick()
        assertEquals("com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity", shadowOf(a).nextStartedActivity?.component?.className)

        a.findViewById<View>(R.id.btn_vip_accompany_history).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(VipAccompanyHistoryActivity::class.java.name, next.component?.className)
        val h = Robolectric.buildActivity(VipAccompanyHistoryActivity::class.java, next).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(h).contains("被讨厌的勇气") })

        // A past book reopens the accompany screen on that book's date.
        val rv = h.findViewById<RecyclerView>(R.id.rlv_vip_accompany_history)
        val row = TestSession.rowOf(rv, "被讨厌的勇气")!!
        TestSession.tap(row)
        val again = shadowOf(h).nextStartedActivity
        assertEquals(VipAccompanyActivity::class.java.name, again.component?.className)
        val date = again.getStringExtra("intent_info")!!
        assertTrue(date, date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) && TestSession.texts(row).contains(date))
    }

    /** A VIP's 写笔记 opens the note input across the screen; the typed note reads in full, 发送 publishes it. */
    @Test
    fun writeNoteThroughTheNoteInput() {
        val uid = TestSession.logIn("13800000001").user_info!!.user_id.toString()   // the seed's VIP
        val a = TestSession.open(VipAccompanyActivity::class.java, TestSession.startedBy { VipAccompanyActivity.start(it) })
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("被讨厌的勇气") })
        TestSession.tap(a.findViewById(R.id.btn_vip_accompany_note))
        val dialog = { TestSession.dialog(a, NoteInputDialog::class.java) }
        assertTrue(TestSession.waitFor { dialog()?.findViewById<View>(R.id.edt_dialog_note_input)?.isShown == true })
        val input = dialog()!!.findViewById<EditText>(R.id.edt_dialog_note_input)
        val note = "读到课题分离：别人的课题交给别人。"
        input.setText(note)
        TestSession.frame()
        assertTrue("input ${input.width} px", input.width - input.totalPaddingLeft - input.totalPaddingRight >= input.paint.measureText(note))
        TestSession.tap(dialog()!!.findViewById(R.id.btn_dialog_note_input_send))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("posts", "user_id" to uid, "detail" to note) != null })
    }

    /** A reload that leaves no readers' avatars while the avatars slide (clean() mid-slide) keeps the screen up. */
    @Test
    fun avatarsClearedWhileSliding() {
        TestSession.logIn("13800006101")
        val a = TestSession.open(VipAccompanyActivity::class.java, TestSession.startedBy { VipAccompanyActivity.start(it) })
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("被讨厌的勇气") })
        val avatars = a.findViewById<TransitionAvatarView>(R.id.avatar_view_vip_accompany)
        avatars.clean()
        avatars.addAll(List(6) { "" })
        avatars.startJob()
        // The first slide starts 3 s after startJob and lasts 300 ms; the list is emptied within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        avatars.clean()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(0, avatars.childCount)
        assertTrue(!a.isFinishing)
    }

    /** Today's note longer than five lines reads folded to five lines, the fifth ending in "…展开". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as on a phone
    fun longTodayNoteFoldsToFiveLines() {
        TestSession.logIn("13800006101")
        val a = TestSession.open(VipAccompanyActivity::class.java, TestSession.startedBy { VipAccompanyActivity.start(it) })
        val content = a.findViewById<FolderTextView>(R.id.tv_vip_accompany_today_content)
        assertTrue(TestSession.waitFor { content.isShown && content.width > 0 && content.text.toString() == "读书让人平静。" })
        content.text = "读到课题分离：别人的课题交给别人，自己的课题自己负责。".repeat(12)
        assertTrue(TestSession.waitFor { content.text.endsWith("展开") })
        assertEquals(content.text.toString(), 5, content.layout.lineCount)
    }
}
