package com.jz.jzkjapp.ui.main.community

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.google.android.material.shape.MaterialShapeDrawable
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.adapter.CommunityHandpickAdapter
import com.jz.jzkjapp.ui.adapter.CommunityTopicDetailNoteAdapter
import com.jz.jzkjapp.model.CommunityTopicNoteCommentBean
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.robolectric.Shadows.shadowOf
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.search.CommunityTopicSearchActivity
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.dialog.BottomTipsDialog
import com.jz.jzkjapp.ui.main.community.publish.PublishActivity
import com.jz.jzkjapp.ui.main.community.interlocution.QuestionDetailActivity
import com.jz.jzkjapp.ui.main.community.interlocution.adapter.QaAnswerDetailAdapter
import com.jz.jzkjapp.ui.main.community.publish.vote.PublishVoteActivity
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.mine.mynote.MyNotesActivity
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.CommunityContentTextView
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import org.junit.Before
import org.junit.BeforeClass
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.jz.jzkjapp.ui.main.community.topicgroup.CommunityTopicGroupActivity
import com.melrenia.des.views.NavigationBar

@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CommunityJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The stored consent, with the app's click guards clear (Robolectric keeps statics between tests and restarts its clock). */
    @Before fun clearClickGuards() {
        TestSession.agree()
    }

    /**
     * The deep link /jzgrowthwall opens tab 1 of MainActivity, whose 精选 feed shows the backend's posts, hot
     * topics and the pinned vote; voting on an option stores the vote and the card turns to its result.
     */
    @Test fun browseGrowthWallFeed() {
        val uid = TestSession.logIn("13800004101").user_info!!.user_id.toString()
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "community-41"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzgrowthwall")
            device.run(settleMs = 15_000, maxMs = 25_000) { device.texts().any { it.contains("所谓的自由") } }
            assertEquals(MainActivity::class.java, device.top!!.javaClass)
            val shown = device.texts()
            assertTrue(shown.toString(), shown.containsAll(listOf("精选", "你更喜欢哪种读书方式？", "投票后可查看投票结果", "今天读了什么", "推荐", "最新", "推荐话题")))
            val feed = device.find("rv_community_handpick") as RecyclerView
            // 最新 turns the feed from recommended to newest first.
            fun ids() = (feed.adapter as CommunityHandpickAdapter).data.mapNotNull { it.item?.id }
            val time = { id: String -> TestSession.storedFirst("posts", "id" to id)!!.getLong("create_time_unix") }
            val recommended = ids()
            TestSession.tap(device.find("rb_community_handpick_new")!!)
            assertTrue(recommended.toString(), TestSession.waitFor { ids().let { it != recommended && it.zipWithNext().all { (a, b) -> time(a) >= time(b) } } })
            // Further posts come into view as the user scrolls the feed.
            assertTrue(TestSession.waitFor { device.texts().any { it.contains("试了很多办法，最后发现陪他一起读最管用。") } || false.also { feed.scrollBy(0, 300) } })

            val options = device.top!!.findViewById<RecyclerView>(R.id.rv_community_handpick_head_hot)
            val ebook = (0 until options.childCount).map { options.getChildAt(it) }.first { TestSession.texts(it) == listOf("电子书") }
            TestSession.tap(ebook)
            assertTrue(TestSession.waitFor { TestSession.storedFirst("vote_records", "user_id" to uid, "vote_id" to "1") != null })
            assertEquals("2", TestSession.storedFirst("vote_records", "user_id" to uid, "vote_id" to "1")!!.getString("vote_key"))
            assertTrue(TestSession.waitFor { device.texts().contains("已投票") })
            // The guide that follows the vote gives the share of voters with its percent sign.
            val guide = Regex("你和 [0-9.]+% 的人选择了「电子书」.*")
            TestSession.waitFor { device.texts().any(guide::matches) }
            assertTrue(device.texts().toString(), device.texts().any(guide::matches))
            // The chosen option's name and percent, in #00C8C8, stand on the head's white, not on the theme's teal.
            val head = device.find("community_handpick_head_view")!!
            assertEquals(Color.WHITE, (head.background as MaterialShapeDrawable).fillColor!!.defaultColor)
        } finally { device.close() }
    }

    /** The growth wall's 最新 tab lays the posts out in two columns, as far apart from row to row as from the top. */
    @Test fun newestTabSpacesRowsAsTheTop() {
        TestSession.logIn("13800004102")
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "community-41-grid"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzgrowthwall")
            device.run(settleMs = 15_000, maxMs = 25_000) { device.texts().any { it.contains("所谓的自由") } }
            val classify = device.find("rv_community_handpick_head_classify") as RecyclerView
            TestSession.tap(TestSession.rowOf(classify, "最新")!!)
            val feed = device.find("rv_community_handpick") as RecyclerView
            device.run(settleMs = 10_000, maxMs = 15_000) { feed.layoutManager is StaggeredGridLayoutManager && feed.childCount >= 3 }
            fun span(v: View) = (v.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            val rows = (0 until feed.childCount).map(feed::getChildAt).sortedBy(feed::getChildAdapterPosition)
            // The third post is the first of the second row; the one above it stands in its column.
            val below = rows[2]
            val above = rows.take(2).last { span(it) == span(below) }
            val lm = feed.layoutManager!!
            assertEquals(lm.getTopDecorationHeight(rows[0]), lm.getBottomDecorationHeight(above) + lm.getTopDecorationHeight(below))
        } finally { device.close() }
    }

    /** The growth wall's search (mode 12001) finds a topic by keyword; tapping it opens its circle. */
    @Test fun browseTopicCircle() {
        TestSession.logIn()
        val search = Robolectric.buildActivity(CommunityTopicSearchActivity::class.java,
            Intent().putExtra("intent_mode", 12001)).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(search).any { it.contains("今天读了什么") } })
        val edit = search.findViewById<EditText>(R.id.edt_community_topic_search)
        edit.setText("育儿")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(TestSession.waitFor { TestSession.texts(search).any { it.contains("育儿那些事") } && TestSession.texts(search).none { it.contains("今天读了什么") } })
        val rv = search.findViewById<RecyclerView>(R.id.rlv_community_topic_search)
        TestSession.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_item_community_topic_search_root))
        val next = shadowOf(search).nextStartedActivity
        assertEquals(CommunityTopicActivity::class.java.name, next.component!!.className)
        val topic = Robolectric.buildActivity(CommunityTopicActivity::class.java, next).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(topic).any { it.contains("试了很多办法") } })
        assertEquals("育儿那些事", topic.findViewById<TextView>(R.id.tv_community_topic_title).text.toString())
    }

    /** A post's detail page shows it; liking and commenting reach the store. */
    @Test fun readLikeAndCommentPost() {
        val user = TestSession.logIn("13800004301")
        val uid = user.user_info!!.user_id.toString()
        val a = Robolectric.buildActivity(CommunityTopicDetailActivity::class.java,
            Intent().putExtra("intent_id", "2")).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(a).any { it.contains("试了很多办法") } })
        a.findViewById<View>(R.id.cb_community_topic_detail_like).performClick()
        assertTrue(TestSession.waitFor { TestSession.storedFirst("likes", "user_id" to uid, "target" to "post", "target_id" to "2") != null })
        val likes = TestSession.stored("likes", "target" to "post", "target_id" to "2").size
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_community_topic_detail_like_num).text.toString() == likes.toString() })
        a.findViewById<View>(R.id.tv_community_topic_detail_comment).performClick()
        TestSession.waitFor(500) { false }
        val dlg = (a as FragmentActivity).supportFragmentManager.fragments.first { it is CommentInputDialog } as CommentInputDialog
        dlg.requireView().findViewById<EditText>(R.id.edt_input_dialog_content).setText("陪读确实有用")
        dlg.requireView().findViewById<View>(R.id.tv_input_dialog_send).performClick()
        assertTrue(TestSession.waitFor { TestSession.toast() == "评论成功" })
        assertNotNull(TestSession.storedFirst("comments", "user_id" to uid, "target_id" to "2", "detail" to "陪读确实有用"))
    }

    /**
     * A post's detail recreated by the system (a rotation): the comment list it restores lists the post's own comments
     * (the backend answers once the screen is up, both answers before the detail's new list takes its place).
     */
    @Test fun restoredCommentListLoadsThePost() {
        TestSession.logIn(TestSession.freshPhone("137"))
        val intent = Intent().putExtra("intent_id", "2")
        val c = Robolectric.buildActivity(CommunityTopicDetailActivity::class.java, intent).setup()
        assertTrue(TestSession.waitFor { "我家也是，睡前一起读绘本。" in TestSession.texts(c.get()) })
        val state = android.os.Bundle()
        c.pause().stop().saveInstanceState(state).destroy()
        val restored = synchronized(StubServer.store()) {
            Robolectric.buildActivity(CommunityTopicDetailActivity::class.java, intent).setup(state).get()
                .findViewById<RecyclerView>(R.id.rv_community_topic_note_list)
        }
        Thread.sleep(1_500)
        TestSession.waitFor(3_000) { false }
        val comments = TestSession.stored("comments", "target" to "post", "target_id" to "2", "parent_id" to "0").map { it.getString("detail") }
        assertEquals(comments.sorted(), (restored.adapter as CommunityTopicDetailNoteAdapter).data.map { it.detail }.sorted())
    }

    /**
     * An article published in a topic (as the topic page's publish button starts it), with a vote made on 投票, is
     * stored and its detail opens with the vote's options.
     */
    @Test fun publishArticle() {
        val uid = TestSession.logIn("13800004401").user_info!!.user_id.toString()
        val topic = Robolectric.buildActivity(CommunityTopicActivity::class.java, Intent().putExtra("intent_id", "1")).setup().get()
        val issue = topic.findViewById<View>(R.id.tv_community_handpick_issue)
        assertTrue(TestSession.waitFor { issue.isEnabled })
        issue.performClick()
        val start = shadowOf(topic).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, start.component!!.className)
        val a = Robolectric.buildActivity(PublishActivity::class.java, start).setup().get()
        assertEquals("今天读了什么", a.findViewById<TextView>(R.id.tv_publish_topic_done).text.toString())
        // The vote made on 投票 comes back to the form as that screen's result.
        TestSession.tap(a.findViewById(R.id.tv_publish_vote))
        val vote = TestSession.next(a, PublishVoteActivity::class.java)
        vote.findViewById<EditText>(R.id.edt_publish_vote).setText("孩子几点睡？")
        TestSession.views(vote.findViewById(R.id.rlv_publish_vote)).filterIsInstance<EditText>().forEachIndexed { i, e -> e.setText("${i + 8}点") }
        TestSession.tap(vote.findViewById(R.id.tv_publish_vote_create))
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_publish_vote).text.toString() == "已创建投票" })
        a.findViewById<EditText>(R.id.edt_publish_article).setText("读完《正面管教》，学会了先连接再纠正。")
        a.findViewById<View>(R.id.btn_publish_submit).performClick()
        assertTrue(TestSession.waitFor { a.isFinishing })
        val post = TestSession.storedFirst("posts", "user_id" to uid)!!
        assertEquals("读完《正面管教》，学会了先连接再纠正。", post.getString("detail"))
        assertEquals("1", post.getString("topic_id"))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CommunityTopicDetailActivity::class.java.name, next.component!!.className)
        assertEquals(post.getString("id"), next.getStringExtra("intent_id"))
        assertEquals("孩子几点睡？", TestSession.storedFirst("votes", "id" to post.getString("vote_id"))!!.getString("title"))
        val d = Robolectric.buildActivity(CommunityTopicDetailActivity::class.java, next).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(d).containsAll(listOf("8点", "9点")) })
    }

    /** An article started in a topic whose topic the user takes off (its ×) is stored without that topic. */
    @Test fun publishArticleWithTopicTakenOff() {
        val uid = TestSession.logIn(TestSession.freshPhone("135")).user_info!!.user_id.toString()
        val topic = Robolectric.buildActivity(CommunityTopicActivity::class.java, Intent().putExtra("intent_id", "1")).setup().get()
        val issue = topic.findViewById<View>(R.id.tv_community_handpick_issue)
        assertTrue(TestSession.waitFor { issue.isEnabled })
        issue.performClick()
        val a = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(topic).nextStartedActivity).setup().get()
        assertEquals("今天读了什么", a.findViewById<TextView>(R.id.tv_publish_topic_done).text.toString())
        TestSession.tap(a.findViewById(R.id.iv_publish_topic_del))
        a.findViewById<EditText>(R.id.edt_publish_article).setText("今天读完了《小王子》。")
        TestSession.tap(a.findViewById(R.id.btn_publish_submit))
        assertTrue(TestSession.waitFor { a.isFinishing })
        assertEquals("0", TestSession.storedFirst("posts", "user_id" to uid)!!.getString("topic_id"))
    }

    /** An answer's detail shows the question and the answer, and below them its comments. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun readAnswerDetail() {
        TestSession.logIn()
        val device = Device(File(System.getProperty("screenshot.dir", "target/screens"), "community-44-answer"))
        try {
            device.start(TestSession.startedBy { QuestionDetailActivity.start(it, "5", "6") })
            device.run(settleMs = 3_000, maxMs = 15_000) { "试了一下，确实有用！" in device.texts() }
            device.run(settleMs = 1_000, maxMs = 1_000)
            device.screenshot("answer")
            // The first comment's name is wholly on screen, not cut off by the header or the bars.
            val name = device.top!!.findViewById<TextView>(R.id.qa_comment_name)
            val seen = Rect()
            assertTrue("$seen", name.text == "夜航船" && name.getGlobalVisibleRect(seen) && seen.height() == name.height)
        } finally { device.close() }
    }

    /** A question just asked shows no comments (none of another question's answer) under its empty answer card. */
    @Test fun newQuestionListsNoComments() {
        TestSession.logIn(TestSession.freshPhone("138"))
        val ask = TestSession.open(PublishActivity::class.java, TestSession.startedBy { PublishActivity.startForQuestion(it) })
        ask.findViewById<EditText>(R.id.edt_publish_question).setText("孩子挑食怎么办？")
        TestSession.tap(ask.findViewById(R.id.btn_publish_submit))
        assertTrue(TestSession.waitFor { ask.isFinishing })
        val d = TestSession.next(ask, QuestionDetailActivity::class.java)
        val list = d.findViewById<RecyclerView>(R.id.recycle_qa_detail).adapter as QaAnswerDetailAdapter
        assertTrue(TestSession.waitFor { list.headerLayoutCount > 0 })
        assertTrue(TestSession.texts(d).toString(), "这个问题还没有人回答，请你帮帮Ta吧" in TestSession.texts(d) && list.data.isEmpty())
        assertFalse(d.findViewById<View>(R.id.cardView_qa).isShown)
    }

    /** A user's homepage shows their name, counts and tabs; the growth tab shows their track. */
    @Test fun viewUserHomepage() {
        TestSession.logIn()
        val a = Robolectric.buildActivity(TAHomePageActivity::class.java, Intent().putExtra("intent_user_id", "3")).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_community_ta_homepage_nickname).text.toString() == "晨读小鹿" })
        // The counts come from the store: certificates (bought camps), days studied, posts and the likes on them.
        val posts = TestSession.stored("posts", "user_id" to 3).map { it.getString("id") }
        val likes = TestSession.stored("likes", "target" to "post").count { it.getString("target_id") in posts }
        val days = TestSession.stored("listen_log", "user_id" to 3).map { it.getString("date") }.distinct().size
        assertEquals("${TestSession.stored("purchases", "user_id" to 3, "product_type" to 5).size} 证书",
            a.findViewById<TextView>(R.id.tv_community_ta_homepage_certificate).text.toString())
        assertEquals("已共读 $days 天 · ${posts.size} 篇笔记 · 获赞 $likes", a.findViewById<TextView>(R.id.tv_community_ta_homepage_experience).text.toString())
        assertTrue(TestSession.texts(a).containsAll(listOf("学习", "成长", "遇见")))
        a.findViewById<ViewPager>(R.id.vp_community_ta_homepage).currentItem = 1
        val growth = a.findViewById<RecyclerView>(R.id.rv_ta_home_page_growth)
        assertTrue(TestSession.waitFor { (growth.adapter?.itemCount ?: 0) > 1 })
        // The growth stage is that of the user's listening (启蒙 under 100), with the users at it; a post without a book
        // names none.
        val listened = TestSession.stored("listen_log").groupBy { it.getString("user_id") }.mapValues { l -> l.value.sumOf { it.getLong("seconds") } }
        val atStart = TestSession.stored("users").count { (listened[it.getString("id")] ?: 0L) < 100 }
        assertEquals("启蒙 · 共${atStart}人", a.findViewById<TextView>(R.id.tv_ta_home_page_growth_people_num).text.toString())
        assertTrue("听书：《》" !in TestSession.texts(a))
        growth.scrollToPosition(growth.adapter!!.itemCount - 1)
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("听书：《被讨厌的勇气》") })
        // 遇见 lists the comments on this user's posts only.
        a.findViewById<ViewPager>(R.id.vp_community_ta_homepage).currentItem = 2
        val meet = a.findViewById<RecyclerView>(R.id.rv_ta_home_page_meet)
        fun shown() = TestSession.views(TestSession.laidOut(meet)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(TestSession.waitFor { "同感，课题分离太重要了。" in shown() })
        assertTrue(shown().toString(), "我家也是，睡前一起读绘本。" !in shown())
    }

    /**
     * 评论与回复 lists the user's comments on posts (not the live chat nor comments on notes) under their post; a row
     * opens that post and deleting a comment (two confirmations) removes it, not the post of the same number.
     */
    @Test fun myCommentsOnPosts() {
        StubServer.reset()
        TestSession.logIn("13800000003")
        val a = Robolectric.buildActivity(MyNotesActivity::class.java, Intent()).setup().get()
        a.findViewById<ViewPager>(R.id.vp_my_note).currentItem = 2   // 评论与回复
        assertTrue(TestSession.waitFor { "我家也是，睡前一起读绘本。" in TestSession.texts(a) })
        assertTrue(TestSession.texts(a).toString(), TestSession.texts(a).none { it in listOf("番茄工作法太实用了", "写得真好！") })
        // A pull to refresh shows the list afresh (page 1 again), not the same comments appended twice.
        val list = a.findViewById<RecyclerView>(R.id.rv_my_note_comment_list)
        val rows = list.adapter!!.itemCount
        val refresh = a.findViewById<RefreshLayout>(R.id.rl_my_note_comment_list).apply { autoRefresh() }
        TestSession.waitFor(3000) { list.adapter!!.itemCount != rows }
        assertEquals(rows, list.adapter!!.itemCount)
        assertFalse(refresh.isRefreshing)
        val row = TestSession.rowOf(a.window.decorView, "我家也是，睡前一起读绘本。")!!
        TestSession.tap(row)
        assertEquals("2", shadowOf(a).nextStartedActivity.getStringExtra("intent_id"))
        row.findViewById<View>(R.id.iv_item_my_note_comment_more).performClick()
        repeat(2) {
            TestSession.waitFor(300) { false }
            (a as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<BottomTipsDialog>().last().requireView().findViewById<View>(R.id.tv_dialog_bottom_tips_confirm).performClick()
        }
        assertTrue(TestSession.waitFor { TestSession.storedFirst("comments", "id" to 2) == null })
        assertNotNull(TestSession.storedFirst("posts", "id" to 2))
    }

    /** My creations list my own article; deleting it (two confirmations) removes it from the store and the list. */
    @Test fun deleteMyArticle() {
        StubServer.reset()
        TestSession.logIn()
        val a = Robolectric.buildActivity(MyNotesActivity::class.java, Intent()).setup().get()
        a.findViewById<ViewPager>(R.id.vp_my_note).currentItem = 1   // 文章笔记 (作品 comes first)
        assertTrue(TestSession.waitFor { TestSession.texts(a).any { it.contains("早安电台今天讲得真好") } })
        a.findViewById<View>(R.id.iv_item_ta_article_list_more).performClick()
        repeat(2) {
            TestSession.waitFor(300) { false }
            val frag = (a as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<BottomTipsDialog>().last()
            frag.requireView().findViewById<View>(R.id.tv_dialog_bottom_tips_confirm).performClick()
        }
        assertTrue(TestSession.waitFor { TestSession.storedFirst("posts", "id" to 4) == null })
        assertTrue(TestSession.waitFor { TestSession.texts(a).none { it.contains("早安电台今天讲得真好") } })
    }

    /** 话题组 (the growth wall head's entry) shows every topic circle whole on the screen, with its latest posts. */
    @Test fun topicGroupShowsEveryCircle() {
        TestSession.logIn()
        val a = TestSession.open(CommunityTopicGroupActivity::class.java, TestSession.startedBy { CommunityTopicGroupActivity.start(it) })
        val names = TestSession.stored("topics").map { "# " + it.getString("name") }
        fun whole(n: String) = TestSession.viewWithText(a.window.decorView, n)?.let { IntArray(2).also(it::getLocationOnScreen)[1] + it.height <= a.window.decorView.height } == true
        TestSession.waitFor { names.all(::whole) }
        assertEquals(names, names.filter(::whole))
    }

    /**
     * 话题广场 shows its search entry with its word on the screen under the nav bar, and a tap opens 话题搜索; its
     * back arrow stands out from the bar and closes the page.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun topicGroupSearchEntryAndBack() {
        TestSession.logIn()
        val a = TestSession.open(CommunityTopicGroupActivity::class.java, TestSession.startedBy { CommunityTopicGroupActivity.start(it) })
        val bar = a.findViewById<NavigationBar>(R.id.navbar)
        val entry = a.findViewById<TextView>(R.id.tv_community_topic_group)
        val top = IntArray(2).also(entry::getLocationOnScreen)[1]
        assertEquals("搜索话题", entry.text.toString())
        assertTrue("${entry.width}x${entry.height} at $top", entry.isShown && entry.width > 0 && entry.height > 0 &&
            top >= IntArray(2).also(bar::getLocationOnScreen)[1] + bar.height && top + entry.height <= a.window.decorView.height)
        // The arrow's middle, drawn on the bar, against the bar beside it.
        val back = bar.ivNavbarBack
        val bmp = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        assertTrue(back.isShown)
        assertNotEquals(bmp.getPixel(back.right + 2, 2), bmp.getPixel(back.left + back.width / 2, back.top + back.height / 2))
        TestSession.tap(entry)
        TestSession.next(a, CommunityTopicSearchActivity::class.java)
        TestSession.tap(back)
        assertTrue(a.isFinishing)
    }

    /** A reply to a comment under an answer shows in the comment's row, its block as tall as its replies. */
    @Test fun replyUnderAnswerComment() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val a = TestSession.open(QuestionDetailActivity::class.java, TestSession.startedBy { QuestionDetailActivity.start(it, "5", "6") })
        assertTrue(TestSession.waitFor { TestSession.texts(a).contains("试了一下，确实有用！") })
        TestSession.tap(a.findViewById(R.id.qa_comment_reply_num))
        TestSession.waitFor(300) { false }
        val input = a.supportFragmentManager.fragments.filterIsInstance<CommentInputDialog>().single().requireView()
        input.findViewById<EditText>(R.id.edt_input_dialog_content).setText("我也试试")
        input.findViewById<View>(R.id.tv_input_dialog_send).performClick()
        val replies = { a.findViewById<RecyclerView>(R.id.item_reply_recycle) }
        assertTrue(TestSession.waitFor { TestSession.texts(replies()).any { it.endsWith("：我也试试") } })
        assertEquals(replies().getChildAt(replies().childCount - 1).bottom, replies().height)
    }

    /** A post longer than five lines reads in the feed folded to five lines, the fifth ending in "…全文". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as on a phone
    fun longPostFoldsToFiveLines() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = CommunityContentTextView(a)
        a.setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        TestSession.frame()
        content.setContent("试了很多办法，最后发现陪他一起读最管用。".repeat(12), false, 5)
        assertTrue(TestSession.waitFor { content.text.endsWith("全文") })
        assertEquals(content.text.toString(), 5, content.layout.lineCount)
    }

    /** A featured note (is_hot "1") in a post's note list starts with the featured icon. */
    @Test fun featuredNoteShowsTheHotIcon() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a) }
        a.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.adapter = CommunityTopicDetailNoteAdapter(mutableListOf(CommunityTopicNoteCommentBean("1", "2", "陪他一起读最管用", "",
            "今天", 0L, 3, 0, "", "1", "0", emptyList(), "晨读小鹿", "", "0", "0")))
        assertTrue(TestSession.waitFor { list.childCount == 1 })
        val content = list.getChildAt(0).findViewById<TextView>(R.id.tv_item_community_topic_detail_note_content).text as Spanned
        assertEquals(1, content.getSpans(0, content.length, ImageSpan::class.java).size)
    }
}
