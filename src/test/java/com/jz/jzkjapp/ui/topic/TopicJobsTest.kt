package com.jz.jzkjapp.ui.topic

import android.content.Intent
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.topic.discuss.detail.TopicDiscussDetailActivity
import com.jz.jzkjapp.ui.topic.discuss.list.TopicDiscussListFragment
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class TopicJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    /**
     * The video topic link opens the topic video, plays it, shows its debate and the album of the term's
     * videos; choosing the blue side there is stored and shown.
     */
    @Test fun videoTopicAlbum() {
        val uid = TestSession.logInRefreshed("13800000030").user_info.user_id.toString()
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "topic-video"))
        try {
            device.launch("jzkjapp://jzkjappkey/jztopicvideo?video_id=1")
            device.run(settleMs = 15_000, maxMs = 15_000) {
                device.top is VideoTopicDetailActivity && "#孩子玩手机该不该管？#" in device.texts()
            }
            val a = device.top as VideoTopicDetailActivity
            fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
            assertEquals("孩子玩手机该不该管？", text(R.id.tv_video_topic_detail_title))
            assertEquals("#孩子玩手机该不该管？#", text(R.id.tv_video_topic_detail_discuss_title))
            assertTrue("the video does not play", a.findViewById<com.shuyu.gsyvideoplayer.video.base.GSYVideoView>(R.id.video_player_topic).isInPlayingState)
            assertTrue(device.tap("tv_video_topic_detail_vote_blue"))
            device.run(settleMs = 5_000, maxMs = 5_000) { text(R.id.tv_video_topic_detail_add_note) == "发表观点，有机会赢大奖" }
            assertEquals("2", side(uid, "1"))
            assertEquals("蓝队", text(R.id.tv_video_topic_detail_bottom_tag))
            // The album panel lists the term's videos.
            assertTrue(device.tap("cl_video_topic_detail_selector"))
            device.run(settleMs = 3_000, maxMs = 3_000) { "01:45" in device.texts() }
            assertTrue(device.texts().containsAll(listOf("正片专辑", "第1期", "01:45", "1.2万次播放人已看")))
        } finally { device.close() }
    }

    /**
     * On topic 2's debate (video 3's page) a new user's own comment opens its detail, the comment over its
     * replies; a reply written there is listed under the comment and not in the debate's list.
     */
    @Test fun debateReplyUnderItsComment() {
        val phone = TestSession.freshPhone("138")
        TestSession.logInRefreshed(phone)
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "topic-debate"))
        val comment = "听书也是读书$phone"
        val reply = "同意$phone"
        try {
            commentOnBookDebate(device, comment)
            assertTrue(device.tap("tv_dialog_topic_discuss_comment_detail_add_note"))
            write(device, reply)
            assertEquals(TestSession.storedFirst("comments", "comment" to comment)!!.optString("id"),
                TestSession.storedFirst("comments", "comment" to reply)!!.optString("parent_id"))
            // The debate opened anew lists the comment, with its one reply counted, and not the reply.
            device.launch(BOOK_DEBATE)
            openDetail(device, comment)
            val replies = device.find("rlv_dialog_topic_discuss_comment_detail")
            device.run(settleMs = 5_000, maxMs = 5_000) { reply in TestSession.texts(replies) }
            device.screenshot("comment-detail")
            assertTrue(reply in TestSession.texts(replies) && comment !in TestSession.texts(replies))
            assertTrue(reply !in TestSession.texts(device.top!!.window.decorView))
            assertEquals("1", (TestSession.rowOf(device.top!!.window.decorView, comment)!!.findViewById<TextView>(R.id.tv_item_comment)).text.toString())
        } finally { device.close() }
    }

    /** A reply written in a comment's open detail is listed there at once, under the comment. */
    @Test fun replyListedInOpenDetail() {
        val phone = TestSession.freshPhone("138")
        TestSession.logInRefreshed(phone)
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "topic-debate-open"))
        val comment = "读书要专心$phone"
        val reply = "说得对$phone"
        try {
            commentOnBookDebate(device, comment)
            assertTrue(device.tap("tv_dialog_topic_discuss_comment_detail_add_note"))
            write(device, reply)
            val replies = device.find("rlv_dialog_topic_discuss_comment_detail")
            device.run(settleMs = 5_000, maxMs = 5_000) { reply in TestSession.texts(replies) }
            assertTrue(reply in TestSession.texts(replies))
        } finally { device.close() }
    }

    /** On topic 2's debate (video 3's page): takes the red side, writes [comment] and opens its detail. */
    private fun commentOnBookDebate(device: Device, comment: String) {
        device.launch(BOOK_DEBATE)
        device.run(settleMs = 15_000, maxMs = 15_000) { device.top is VideoTopicDetailActivity && "#听书算不算读书？#" in device.texts() }
        assertTrue(device.tap("tv_video_topic_detail_vote_red"))
        device.run(settleMs = 5_000, maxMs = 5_000) { "发表观点，有机会赢大奖" in device.texts() }
        assertTrue(device.tap("tv_video_topic_detail_add_note"))
        write(device, comment)
        openDetail(device, comment)
    }

    /** Sends [text] from the input dialog and waits until the store holds it. */
    private fun write(device: Device, text: String) {
        device.run(settleMs = 3_000, maxMs = 3_000) { device.find("edt_input_dialog_content") != null }
        (device.find("edt_input_dialog_content") as android.widget.EditText).setText(text)
        assertTrue(device.tap("tv_input_dialog_send"))
        device.run(settleMs = 5_000, maxMs = 5_000) { TestSession.stored("comments", "comment" to text).isNotEmpty() }
    }

    /** Opens the detail of the listed [comment]. */
    private fun openDetail(device: Device, comment: String) {
        device.run(settleMs = 10_000, maxMs = 10_000) { comment in device.texts() }
        TestSession.tap(TestSession.rowOf(device.top!!.window.decorView, comment)!!.findViewById(R.id.tv_item_comment))
        device.run(settleMs = 5_000, maxMs = 5_000) { (device.find("tv_item_content") as? TextView)?.text == comment }
    }

    /** The side [uid] took in debate [topic], as the store keeps it. */
    private fun side(uid: String, topic: String) = TestSession.storedFirst("debate_sides", "user_id" to uid, "topic_id" to topic)?.optString("position")

    /**
     * The debate opens with its two sides; posting before choosing a side is refused; choosing red is
     * stored and, after the battle animation, the screen shows the user on the red team and invites a post.
     */
    @Test fun topicDebate() {
        val uid = TestSession.logInRefreshed("13800000031").user_info.user_id.toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDiscussDetailActivity::class.java)
            .putExtra("intent_topic_id", "1").putExtra("intent_recommend_id", "").putExtra("intent_recommend_type", "")
        val a = Robolectric.buildActivity(TopicDiscussDetailActivity::class.java, intent).setup().get()
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        assertTrue(TestSession.waitFor(5_000) { text(R.id.tv_topic_discuss_detail_title) == "#孩子玩手机该不该管？#" })
        assertEquals(listOf("给孩子自由", "必须严格管", "请选择红队或蓝队"), listOf(text(R.id.tv_topic_discuss_detail_red_view),
            text(R.id.tv_topic_discuss_detail_blue_view), text(R.id.tv_topic_discuss_detail_add_note)))
        // The 全部 tab (the first list) shows the comments of both sides.
        val all = a.supportFragmentManager.fragments.first { it is TopicDiscussListFragment && it.arguments?.getInt("intent_type") == 0 }
        val list = all.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlv_topic_discuss_list)
        assertTrue(TestSession.waitFor { TestSession.views(TestSession.laidOut(list)).filterIsInstance<TextView>().map { it.text.toString() }
            .containsAll(listOf("孩子需要自己的空间。", "小时候的习惯要家长帮着养成。")) })
        // Liking the first comment from its row is stored and counted on the row.
        fun like() = TestSession.views(TestSession.laidOut(list)).first { it.id == R.id.cb_item_command_praise } as TextView
        val likes = like().text.toString().toInt()
        TestSession.views(list).first { it.id == R.id.tv_item_like }.performClick()
        assertTrue(TestSession.waitFor(3_000) { TestSession.stored("likes", "target" to "debate_comment").any { it.optString("user_id") == uid } })
        assertEquals((likes + 1).toString(), like().text.toString())

        a.findViewById<TextView>(R.id.tv_topic_discuss_detail_add_note).performClick()
        assertEquals("请选择红队或蓝队！", TestSession.toast())

        TestSession.waitFor(600) { false }   // past the double-tap guard
        a.findViewById<TextView>(R.id.tv_topic_discuss_detail_vote_red).performClick()
        assertTrue("the side is not stored", TestSession.waitFor(3_000) { side(uid, "1") == "1" })
        assertTrue(TestSession.waitFor(5_000) { text(R.id.tv_topic_discuss_detail_add_note) == "发表观点，有机会赢大奖" })
        assertEquals("红队", text(R.id.tv_topic_discuss_detail_bottom_tag))
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_topic_discuss_detail_vote_red).visibility)
    }

    /** A like the server refuses (the session ended while the list was shown) is taken back on the row, which shows its count as before. */
    @Test fun refusedLikeTakenBack() {
        val user = TestSession.logInRefreshed(TestSession.freshPhone("138"))
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDiscussDetailActivity::class.java)
            .putExtra("intent_topic_id", "1").putExtra("intent_recommend_id", "").putExtra("intent_recommend_type", "")
        val a = Robolectric.buildActivity(TopicDiscussDetailActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor(5_000) { a.supportFragmentManager.fragments.any { it is TopicDiscussListFragment } })
        val all = a.supportFragmentManager.fragments.first { it is TopicDiscussListFragment && it.arguments?.getInt("intent_type") == 0 }
        fun list() = all.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlv_topic_discuss_list)
        fun like(rv: View = TestSession.laidOut(list())) = TestSession.views(rv).firstOrNull { it.id == R.id.cb_item_command_praise } as TextView?
        assertTrue(TestSession.waitFor { like() != null })
        val likes = like()!!.text.toString().toInt()
        StubServer.store().delete("sessions", user.security_key)
        TestSession.views(list()).first { it.id == R.id.tv_item_like }.performClick()
        // The tap counts the like at once (laid out without a frame, which could let the server's answer in).
        val tapped = list().apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, measuredHeight) }
        assertEquals((likes + 1).toString(), like(tapped)!!.text.toString())
        assertTrue("the refused like stays counted", TestSession.waitFor(3_000) { like()!!.text.toString() == likes.toString() })
    }
}

/** Topic 2's debate, on video 3's page. */
private const val BOOK_DEBATE = "jzkjapp://jzkjappkey/jztopicvideo?video_id=3"
