/*
 * Covers the message centre and a category's message list against the stub server's seeded store.
 * Each test resets the stub, logs in, opens an activity directly and waits for adapters to fill.
 * It then checks shown texts, started intents and rows written to the stub store. The third test
 * first acts as a new user on note 1, then logs back in as the seeded user to read the messages
 * that produced, so its order of steps matters.
 */
package com.jz.jzkjapp.ui.msg

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.msg.list.MsgListActivity
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message centre (categories with unread counts) and a category's message list. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class MsgJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * The same consent step runs before each test.
     */
    @Before fun setUp() = TestSession.agree()

    @Test
    fun messageCentreAndCommentList() {
        // A reset store gives the fixed counts checked below: three categories, one unread like,
        // one unread comment.
        StubServer.reset()
        TestSession.logIn("13800000001")
        val centre = TestSession.open(MsgNewMainActivity::class.java)
        val head = centre.findViewById<RecyclerView>(R.id.rlv_msg_head)
        val body = centre.findViewById<RecyclerView>(R.id.rlv_msg_body)
        // The fallback to 0 keeps the wait false while the adapter is not yet set.
        assertTrue(TestSession.waitFor { (head.adapter?.itemCount ?: 0) == 3 })
        // The laid-out texts go into the failure message only.
        assertTrue(TestSession.texts(TestSession.laidOut(head)).toString(), TestSession.texts(head).containsAll(listOf("赞", "评论", "投票")))
        // One unread like and one unread comment; votes have none, so their count is hidden.
        assertEquals(listOf("1", "1"), TestSession.views(head).filter { it.id == R.id.tv_item_msg_head_count && it.isShown }
            .map { (it as TextView).text.toString() })
        assertTrue(TestSession.texts(TestSession.laidOut(body)).toString(), TestSession.texts(body).contains("知鸟学堂新版上线，欢迎体验。"))

        // Position 1 is the second category, 评论, which passes id 2.
        TestSession.tap(head.findViewHolderForAdapterPosition(1)!!.itemView)
        val list = TestSession.next(centre, MsgListActivity::class.java)
        assertEquals(2, list.intent.getIntExtra("intent_id", 0))
        val rows = list.findViewById<RecyclerView>(R.id.rlv_msg_list)
        // The cast gives access to the adapter's data list, which must be non-empty before rows
        // are read.
        assertTrue(TestSession.waitFor { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        TestSession.laidOut(rows)
        assertTrue(TestSession.texts(rows).toString(), TestSession.texts(rows).containsAll(listOf("晨读小鹿", "晨读小鹿：写得真好！")))
        // Exactly one read row for user 1 and message 3 shows opening the list marked the comment
        // read.
        assertEquals(1, TestSession.stored("message_reads", "user_id" to 1, "message_id" to 3).size)   // listing read the comment

        // The commenter's avatar opens their home page.
        TestSession.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_item_msg_list_comment_avatar))
        // nextStartedActivity consumes the intent, so each check reads the latest start.
        val ta = shadowOf(list).nextStartedActivity
        assertEquals(TAHomePageActivity::class.java.name, ta.component?.className)
        assertEquals("3", ta.getStringExtra("intent_user_id"))
    }

    /** A like on the user's note counts the note's likes and opens the note; a notice with a link opens its page. */
    @Test
    fun messageRowsOpenWhatTheyTellOf() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        // Opens a fresh list activity for a category id and returns it only after its rows are
        // loaded and laid out.
        fun list(id: Int): MsgListActivity = TestSession.open(MsgListActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), MsgListActivity::class.java).putExtra("intent_id", id)).also {
            val rows = it.findViewById<RecyclerView>(R.id.rlv_msg_list)
            assertTrue(TestSession.waitFor { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
            TestSession.laidOut(rows)
        }
        // Category 1 is the likes list.
        val likes = list(1)
        val row = likes.findViewById<RecyclerView>(R.id.rlv_msg_list).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(TestSession.texts(row).toString(), TestSession.texts(row).contains("1赞"))
        // The like root inside the row, not the row itself, is tapped.
        TestSession.tap(row.findViewById(R.id.cl_item_msg_list_like_root))
        val note = shadowOf(likes).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, note?.component?.className)
        assertEquals("1", note.getStringExtra("intent_id"))

        // Runs again before a second tap in the same test; per the note tests it also clears the
        // app's click guards.
        TestSession.agree()
        // Category 4 holds notices; its first row carries a link.
        val notices = list(4)
        TestSession.tap(notices.findViewById<RecyclerView>(R.id.rlv_msg_list).findViewHolderForAdapterPosition(0)!!.itemView)
        val page = shadowOf(notices).nextStartedActivity
        assertEquals(AdDetailActivity::class.java.name, page?.component?.className)
        // Only the path's end is checked, so the stub's host does not matter.
        assertTrue(page.getStringExtra("intent_url")!!.endsWith("h5/student_manual.html"))
    }

    /** Another user's like and reply on the user's note reach the user's 赞 and 评论, whose rows open the note. */
    @Test
    fun likeAndReplyOfAnotherUserReachTheAuthor() {
        StubServer.reset()
        // A new phone gives a user with no earlier actions; the nickname builds the texts expected
        // below.
        val nick = TestSession.logIn(TestSession.freshPhone("137")).user_info!!.nickname
        val note = TestSession.open(NoteDetailActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), NoteDetailActivity::class.java).putExtra("intent_id", "1"))
        // Waits for the note to load before liking and replying.
        assertTrue(TestSession.waitFor { note.findViewById<TextView>(R.id.tv_note_content).text.isNotEmpty() })
        TestSession.tap(note.findViewById<android.widget.CheckBox>(R.id.cb_note_islike).apply { isPressed = true })
        TestSession.tap(note.findViewById(R.id.tv_note_comment))
        // The condition is never true, so this always waits the full 300 ms, letting the input
        // dialog be added.
        TestSession.waitFor(300) { false }
        val input = note.supportFragmentManager.fragments.first { it is com.jz.jzkjapp.widget.dialog.InputDialog }.requireView()
        input.findViewById<android.widget.EditText>(R.id.edt_input_dialog_content).setText("受教了")
        TestSession.tap(input.findViewById(R.id.tv_input_dialog_send))
        // User 1, the author read below, must hold four messages once both the like and the reply
        // are stored.
        assertTrue(TestSession.waitFor { TestSession.stored("messages", "user_id" to 1).size == 4 })

        TestSession.logIn("13800000001")
        // Pairs category ids with the text each new row must show.
        for ((category, said) in listOf(1 to "${nick}赞了你的笔记", 2 to "${nick}：受教了")) {
            val list = TestSession.open(MsgListActivity::class.java,
                Intent(org.robolectric.RuntimeEnvironment.getApplication(), MsgListActivity::class.java).putExtra("intent_id", category))
            val rows = list.findViewById<RecyclerView>(R.id.rlv_msg_list)
            // Each category then lists two messages, the newest at position 0.
            assertTrue(TestSession.waitFor { (rows.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
            val row = TestSession.laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(TestSession.texts(row).toString(), said in TestSession.texts(row))
            TestSession.tap(row.findViewById(if (category == 1) R.id.cl_item_msg_list_like_root else R.id.cl_item_msg_list_comment_root))
            // Both the like row and the comment row open note 1.
            assertEquals("1", shadowOf(list).nextStartedActivity?.getStringExtra("intent_id"))
        }
    }
}
