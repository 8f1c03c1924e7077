package com.jz.jzkjapp.ui.live

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.ControlClickSpanTextView
import androidx.fragment.app.FragmentActivity
import com.jz.stubserver.StubServer
import com.jz.jzkjapp.ui.main.home.HomeJobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The chat of a live room shows the room's message history the backend keeps, and takes a message. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class LiveIMJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun chatPullShowsTheRoomHistoryAndTakesAMessage() {
        TestSession.logIn("13800003701")
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-chat"))
        try {
            d.launch("jzkjapp://jzkjappkey/jzlive?video_id=902")
            d.run(settleMs = 30_000, maxMs = 30_000) { d.top is LivePortraitActivity && d.find("tv_live_im") != null }
            // Pulling the chat down loads the room's history (the two seeded messages of live 902), oldest first.
            (d.find("refresh_live_portrait_msg") as RefreshLayout).autoRefresh()
            d.run(settleMs = 5_000, maxMs = 5_000) { "夜航船：这一章讲得太精彩了" in d.texts() }
            val rows = d.texts().filter { it.startsWith("晨读小鹿：") || it.startsWith("夜航船：") }
            assertEquals(listOf("晨读小鹿：老师好，准时来听课了", "夜航船：这一章讲得太精彩了"), rows)
            // A further pull asks for the messages before the oldest shown (op_type 2, msg_seq): none, nothing doubles.
            (d.find("refresh_live_portrait_msg") as RefreshLayout).autoRefresh()
            d.run(settleMs = 3_000, maxMs = 3_000)
            assertEquals(rows, d.texts().filter { it.startsWith("晨读小鹿：") || it.startsWith("夜航船：") })
            // The input word opens the input; the typed message goes to the IM and the input is cleared for the next.
            assertTrue(d.tap("tv_live_im"))
            d.run(settleMs = 500, maxMs = 500)
            assertTrue("an empty message can be sent", !d.isEnabled("tv_dialog_live_input_send"))
            val input = d.find("edt_dialog_live_input") as EditText
            input.setText("老师讲得真好")
            assertTrue(d.tap("tv_dialog_live_input_send"))
            // The message joins the chat (back from the IM through the send callback) and the room's kept history.
            d.run(settleMs = 5_000, maxMs = 5_000) { d.texts().any { it.endsWith("：老师讲得真好") } }
            assertEquals("", input.text.toString())
            assertTrue(d.texts().any { it.endsWith("：老师讲得真好") })
            assertTrue(TestSession.stored("comments", "target_id" to 902).any { it.optString("detail") == "老师讲得真好" })
            // The viewer count is the number of users who joined the room's group (the backend pushes it on a join).
            assertEquals(TestSession.stored("im_members", "group_id" to "live_902").size.toString(),
                (d.find("tv_live_portrait_person") as TextView).text.toString())
            // A message the backend pins (type 43) is kept for the room and shows above the chat until unpinned (44).
            fun push(data: String) = StubServer::class.java.getMethod("request", String::class.java, String::class.java,
                Map::class.java).invoke(null, "POST", "im/push", mapOf("broadcast_id" to "902", "data" to data))
            push("""{"type":43,"content":"今晚讲第三章","top_mode":2}""")
            d.run(settleMs = 5_000, maxMs = 5_000) { "今晚讲第三章" in d.texts() }
            assertTrue(d.texts().toString(), "今晚讲第三章" in d.texts())
            d.screenshot("sent")
            push("""{"type":44}""")
            d.run(settleMs = 5_000, maxMs = 5_000) { "今晚讲第三章" !in d.texts() }
            assertTrue("今晚讲第三章" !in d.texts())
            // A first load of the chat history gets the newest page; a pull for earlier ones the page just before it.
            for (i in 1..20) StubServer::class.java.getMethod("request", String::class.java, String::class.java, Map::class.java)
                .invoke(null, "POST", "im/push", mapOf("broadcast_id" to "902", "from" to "im_3", "elem_type" to "1", "text" to "第${i}条"))
            val page = HomeJobsTest.dataList("live/api/broadcastim/getImList", "broadcast_id=902&op_type=1&msg_seq=0")
            assertEquals("第20条", page.getJSONObject(page.length() - 1).getJSONObject("content").getString("text"))
            val before = HomeJobsTest.dataList("live/api/broadcastim/getImList", "broadcast_id=902&op_type=2&msg_seq=" + page.getJSONObject(0).getInt("msg_seq"))
            assertEquals("老师讲得真好", before.getJSONObject(before.length() - 1).getJSONObject("content").getString("text"))
        } finally { d.close() }
    }

    /** A private message that comes after the list of private messages was closed is counted on 更多 and listed when it opens again. */
    @Test fun privateMessageAfterTheListIsClosed() {
        val user = TestSession.logIn("13800003702")
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-private-message"))
        try {
            d.launch("jzkjapp://jzkjappkey/jzlive?video_id=902")
            d.run(settleMs = 30_000, maxMs = 30_000) { d.top is LivePortraitActivity && d.find("tv_live_im") != null }
            fun list() = (d.top as LivePortraitActivity).supportFragmentManager.fragments.filterIsInstance<LivePrivateMessageListDialog>()
            fun openList() {
                assertTrue(d.tap("cl_live_portrait_im_more"))
                d.run(settleMs = 2_000, maxMs = 2_000) { d.find("tv_dialog_live_more_private_message") != null }
                assertTrue(d.tap("tv_dialog_live_more_private_message"))
                d.run(settleMs = 3_000, maxMs = 3_000) { list().isNotEmpty() }
            }
            assertTrue(d.tap("cl_live_portrait_im_more"))
            d.run(settleMs = 2_000, maxMs = 2_000) { d.find("tv_dialog_live_more_private_message") != null }
            assertTrue(d.tap("tv_dialog_live_more_private_message"))
            // Closed at once (its ✕), before its conversations come: they find no list to fill.
            list().single().dismissAllowingStateLoss()
            d.run(settleMs = 1_000, maxMs = 1_000) { list().isEmpty() }
            StubServer::class.java.getMethod("request", String::class.java, String::class.java, Map::class.java).invoke(null,
                "POST", "im/push", mapOf("receiver" to "im_" + user.user_info!!.user_id, "from" to "im_5",
                    "data" to """{"type":49,"content":"同学你好，课件已发到群里"}"""))
            d.run(settleMs = 5_000, maxMs = 5_000) { d.find("point_live_portrait_im_more")?.isShown == true }
            assertTrue(d.find("point_live_portrait_im_more")!!.isShown)
            openList()
            d.run(settleMs = 3_000, maxMs = 3_000) { "同学你好，课件已发到群里" in d.texts() }
            assertTrue(d.texts().toString(), "同学你好，课件已发到群里" in d.texts())
        } finally { d.close() }
    }

    @Test fun privateChatSurvivesRecreation() {
        // The room recreated (a rotation) with a private chat open: the chat keeps its title.
        TestSession.logIn("13800003702")
        val intent = Intent(RuntimeEnvironment.getApplication(), LivePortraitActivity::class.java).putExtra("intent_id", "902")
        val c = Robolectric.buildActivity(LivePortraitActivity::class.java, intent).setup()
        LivePrivateMessageDialog.newInstance("im_5", "私信").show(c.get().supportFragmentManager)
        assertTrue(TestSession.waitFor { TestSession.viewWithText(TestSession.dialog(c.get(), LivePrivateMessageDialog::class.java), "私信") != null })
        val state = Bundle()
        c.pause().stop().saveInstanceState(state).destroy()
        val b = Robolectric.buildActivity(LivePortraitActivity::class.java, intent).setup(state).get()
        assertTrue(TestSession.waitFor { TestSession.viewWithText(TestSession.dialog(b, LivePrivateMessageDialog::class.java), "私信") != null })
    }

    /** The manager's hand-up list: 放下 on an entry the list loaded lowers that user's hand. */
    @Test fun managerLowersALoadedRaisedHand() {
        val raiser = TestSession.logIn("13800003703").user_info!!
        Http.httpLiveService.raiseHandApply(hashMapOf("broadcast_id" to "902")).blockingFirst()
        TestSession.logIn("13800003704")
        val intent = Intent(RuntimeEnvironment.getApplication(), LivePortraitActivity::class.java).putExtra("intent_id", "902")
        val a = Robolectric.buildActivity(LivePortraitActivity::class.java, intent).setup().get()
        LiveHandUpListDialog.newInstance().setLiveId("902").show(a.supportFragmentManager)
        assertTrue(TestSession.waitFor { TestSession.viewWithText(TestSession.dialog(a, LiveHandUpListDialog::class.java), raiser.nickname) != null })
        TestSession.tapText(TestSession.dialog(a, LiveHandUpListDialog::class.java)!!, "放下")
        assertTrue(TestSession.waitFor { TestSession.stored("raise_hands", "user_id" to raiser.user_id).isEmpty() })
    }

    /** A tap on a teacher's message with a link (press, then release) is one click. */
    @Test fun tapOnALinkMessageIsOneClick() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val text = ControlClickSpanTextView(a)
        a.setContentView(text)
        text.text = SpannableString("李老师：课件 https://jz.example/k").apply { setSpan(URLSpan("https://jz.example/k"), 7, length, 0) }
        var clicks = 0
        text.setOnTouchEventListener(object : ControlClickSpanTextView.TouchEventListener {
            override fun onClick(view: View) { clicks++ }
            override fun onLongClick(view: View) {}
        })
        val t = SystemClock.uptimeMillis()
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(1, clicks)
    }
}
