/*
 * Checks the topic "more" list screen, opened through TopicMoreListActivity.start with a list-type
 * constant, against the stub server's seeded data. Each test calls TestSession.agree, opens the
 * activity with TestSession.open, then polls its views with TestSession.waitFor, because the lists
 * fill in asynchronously. The third test inserts a debate into the server's store by reflection
 * and resets the server afterwards, so later tests see the seed unchanged.
 */
package com.jz.jzkjapp.ui.topic.video.more

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 话题点播, the "more" video list: 相关视频 lists the features (正片), not the term's clips. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VideoListTypeJobsTest {
    /**
     * Runs once for the class, before any test, so all three tests use the same started server.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun relatedVideosListOnlyFeatures() {
        TestSession.agree()
        val a = TestSession.open(TopicMoreListActivity::class.java,
            TestSession.startedBy { TopicMoreListActivity.start(it, TopicMoreListActivity.RELATED_VIDEO) })
        // The seed has two features (正片) and two clips (预告): only the features are counted and listed.
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.video_list_num_tv)?.text == "相关视频（2个）" })
        val list = a.findViewById<RecyclerView>(R.id.video_list_rv)
        // Two attached rows mean the two clips were left out of the list, not just out of the
        // count.
        assertTrue(TestSession.waitFor { list.childCount == 2 })
        assertEquals(listOf("正片", "正片"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tag_tv).text.toString() })
    }

    /** The hot debates list each topic's participant count once. */
    @Test
    fun hotTopicsShowParticipants() {
        TestSession.agree()
        val a = TestSession.open(TopicMoreListActivity::class.java,
            TestSession.startedBy { TopicMoreListActivity.start(it, TopicMoreListActivity.HOT_TOPIC) })
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("#孩子玩手机该不该管？", "326人参与讨论")) })
    }

    /** A third hot debate shows its cover too: only the first two rows differ (their hot badge). */
    @Test
    fun hotTopicsAfterTheSecondShowTheirCovers() {
        TestSession.agree()
        val store = StubServer.store()
        // The parser is loaded through the store's own class loader, so the parsed object's class
        // matches the parameter type that insert is looked up with just below.
        val topic = store.javaClass.classLoader.loadClass("com.google.gson.JsonParser").getMethod("parseString", String::class.java)
            .invoke(null, """{"id":3,"term_id":2,"name":"读书要不要做笔记？","cover":"{host}static/img/db3.png","discuss_count_text":"98"}""")
        store.javaClass.getMethod("insert", String::class.java, topic.javaClass).invoke(store, "debates", topic)
        // The finally resets the server even when an assertion fails, removing the inserted
        // debate.
        try {
            val a = TestSession.open(TopicMoreListActivity::class.java,
                TestSession.startedBy { TopicMoreListActivity.start(it, TopicMoreListActivity.HOT_TOPIC) })
            val list = a.findViewById<RecyclerView>(R.id.hot_topic_rv)
            // The three rows are the two seeded debates plus the inserted one; the third must show
            // a visible ImageView holding a drawable, its cover.
            assertTrue(TestSession.waitFor { list.childCount == 3 && TestSession.views(list.getChildAt(2))
                .any { it is ImageView && it.isShown && it.drawable != null } })
        } finally { StubServer.reset() }
    }
}
