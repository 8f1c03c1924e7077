package com.jz.jzkjapp.ui.books

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity
import com.jz.jzkjapp.ui.books.detail.BooksDetailActivity
import com.jz.jzkjapp.ui.books.partner.PartnerPlanDetailActivity
import com.jz.jzkjapp.ui.books.partner.task.PartnerPlanTaskActivity
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.play.AudioPlayActivity
import com.jz.jzkjapp.widget.view.BookListView
import com.jz.jzkjapp.common.http.Http
import com.jz.stubserver.StubServer
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An audio book and a book list, then listening; a companion reading plan and its daily task. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class BooksJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The intent the app's own starter builds for a list item of product [type]. */
    private fun detailIntent(id: String, type: String) = TestSession.startedBy { it.startCommonDetailAct(id, type) }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent, until: (A) -> Boolean): A {
        assertEquals(cls.name, intent.component?.className)
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        assertTrue("${cls.simpleName} did not load", TestSession.waitFor(5_000) { until(a) })
        return a
    }

    private fun <T : View> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }

    /** Taps [entry] of [detail] as its buyer does, drags the player to [at] s of [name] and pauses: the player reports where it stands. */
    private fun listenAndPause(uid: String, detail: Activity, entry: View, name: String, at: Long) {
        assertTrue(TestSession.tap(entry))
        val play = TestSession.next(detail, AudioPlayActivity::class.java)
        val player = AudioPlayerManager.getInstance()
        assertTrue(TestSession.waitFor { play.findViewById<TextView>(R.id.tv_audio_play_name).text.toString() == name && player.isPlaying && player.duration > 0 })
        player.curPlayPosition = at   // what releasing the dragged bar does
        assertTrue(TestSession.waitFor { player.curPosition >= at + 2 })
        TestSession.tap(play.findViewById(R.id.rly_audio_play_play_or_stop))
        assertTrue(TestSession.waitFor { TestSession.stored("progress", "user_id" to uid).any { it.optLong("position") >= at } })
        play.finish()
    }

    @Test fun bookListToBookDetailThenListen() {
        TestSession.logInRefreshed("13800000025")
        // A book list (type 2) shows its books; tapping one that is not bought opens that book's detail.
        val list = open(BooksDetailActivity::class.java, detailIntent("201", "2")) { TestSession.texts(it).contains("正面管教") }
        assertTrue(TestSession.texts(list).containsAll(listOf("写给父母的成长书单", "非暴力沟通", "正面管教", "¥29.9 购买")))
        val books = find(list.window.decorView, BookListView::class.java)!!
        TestSession.laidOut(books)
        assertTrue(TestSession.tap(books.findViewHolderForAdapterPosition(0)!!.itemView))
        val bookIntent = shadowOf(list).nextStartedActivity
        assertEquals(listOf("102", "1"), listOf(bookIntent.getStringExtra("intent_product_id"), bookIntent.getStringExtra("intent_product_type")))

        // The audio book (type 1) is free: no price, the listen button, which opens the player on this book.
        val owned = open(BookDetailActivity::class.java, bookIntent) { it.findViewById<TextView>(R.id.tv_book_detail_name).text.isNotEmpty() }
        assertEquals("非暴力沟通", owned.findViewById<TextView>(R.id.tv_book_detail_name).text.toString())
        assertEquals(View.VISIBLE, owned.findViewById<View>(R.id.bly_book_detail_goto_listen).visibility)
        assertEquals("2.7万人听过", owned.findViewById<TextView>(R.id.tv_book_detail_had_learn).text.toString())
        assertEquals(View.GONE, owned.findViewById<View>(R.id.tv_book_detail_goto_purchase).visibility)
        // A paid one (105) not bought offers to buy it.
        assertTrue(TestSession.texts(open(BookDetailActivity::class.java, detailIntent("105", "1")) { TestSession.texts(it).contains("¥9.9 购买") }).contains("¥9.9 购买"))
        assertTrue(TestSession.tap(owned.findViewById<View>(R.id.bly_book_detail_goto_listen)))
        val play = shadowOf(owned).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, play.component?.className)
        assertEquals(listOf("102", "1", "102"), listOf("intent_product_id", "intent_product_type", "intent_book_id").map { play.getStringExtra(it) })
    }

    /** A buyer of 书单 201 plays its paid book 正面管教, and 下一首 goes on to the 书单's other book. */
    @Test fun boughtBookListPlaysItsBooks() {
        TestSession.logIn(TestSession.freshPhone("137"))
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "201", "product_type" to "2", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        TestSession.mainActivity()   // the app's start binds its music service
        val list = open(BooksDetailActivity::class.java, detailIntent("201", "2")) { it.findViewById<View>(R.id.bly_books_detail_goto_listen).isShown && "正面管教" in TestSession.texts(it) }
        val books = find(list.window.decorView, BookListView::class.java)!!
        assertTrue(TestSession.waitFor { TestSession.laidOut(books).findViewHolderForAdapterPosition(1) != null })
        assertTrue(TestSession.tap(books.findViewHolderForAdapterPosition(1)!!.itemView))
        val play = TestSession.next(list, AudioPlayActivity::class.java)
        val name = play.findViewById<TextView>(R.id.tv_audio_play_name)
        assertTrue(TestSession.waitFor { name.text.toString() == "正面管教" && AudioPlayerManager.getInstance().isPlaying })
        TestSession.tap(play.findViewById(R.id.iv_audio_play_next))
        assertTrue(name.text.toString(), TestSession.waitFor { name.text.toString() == "非暴力沟通" })
        assertEquals("所属书单：写给父母的成长书单", play.findViewById<TextView>(R.id.tv_audio_play_book_belong).text.toString())
    }

    /**
     * A buyer of 书单 202 listens to its first book 被讨厌的勇气 from the detail (去学习) to 60%: the 书单 reads 已学习20%
     * (one of three books); then 原则 from its row to 28%: 已学习29% (29.3%), 原则 reads 最近在学 and 去学习 resumes it.
     */
    @Test fun bookListProgressIsItsBooks() {
        val uid = TestSession.logIn(TestSession.freshPhone("132")).user_info.user_id.toString()
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "202", "product_type" to "2", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        TestSession.mainActivity()   // the app's start binds its music service
        val list = open(BooksDetailActivity::class.java, detailIntent("202", "2")) { "已学习0%" in TestSession.texts(it) }
        listenAndPause(uid, list, list.findViewById(R.id.bly_books_detail_goto_listen), "被讨厌的勇气", 1116)
        val again = open(BooksDetailActivity::class.java, detailIntent("202", "2")) { "已学习20%" in TestSession.texts(it) }
        val rows = find(again.window.decorView, BookListView::class.java)!!
        assertTrue(TestSession.waitFor { TestSession.laidOut(rows).findViewHolderForAdapterPosition(1) != null })
        listenAndPause(uid, again, rows.findViewHolderForAdapterPosition(1)!!.itemView, "原则", 590)
        assertTrue(TestSession.waitFor { TestSession.stored("progress", "user_id" to uid, "product_id" to "103").any { it.optLong("position") >= 590 } })
        val last = open(BooksDetailActivity::class.java, detailIntent("202", "2")) { "已学习29%" in TestSession.texts(it) }
        val shown = find(last.window.decorView, BookListView::class.java)!!
        assertTrue(TestSession.waitFor { TestSession.laidOut(shown).findViewHolderForAdapterPosition(1) != null })
        assertEquals(listOf("原则"), (0..2).mapNotNull { shown.findViewHolderForAdapterPosition(it)?.itemView }
            .filter { it.findViewById<View>(R.id.tv_item_book_list_last_learning).isShown }.map { it.findViewById<TextView>(R.id.tv_item_book_list_title).text.toString() })
        TestSession.tap(last.findViewById(R.id.bly_books_detail_goto_listen))
        val play = TestSession.next(last, AudioPlayActivity::class.java)
        assertTrue(TestSession.waitFor { play.findViewById<TextView>(R.id.tv_audio_play_name).text.toString() == "原则" })
        play.finish()
    }

    /** 书单 202's list shows its three books: the third's row lies in full inside the list, with no scrolling in it. */
    @Test fun bookListShowsItsThreeBooks() {
        TestSession.logIn(TestSession.freshPhone("131"))
        val a = open(BooksDetailActivity::class.java, detailIntent("202", "2")) { "被讨厌的勇气" in TestSession.texts(it) }
        val list = find(a.window.decorView, BookListView::class.java)!!
        fun third() = list.findViewHolderForAdapterPosition(2)?.itemView
        val shown = TestSession.waitFor(3_000) { third()?.let { it.height > 0 && it.top >= 0 && it.bottom <= list.height } == true }
        assertTrue("third row ${third()?.top}..${third()?.bottom} in a list ${list.height} high", shown)
        assertEquals("人类简史", third()!!.findViewById<TextView>(R.id.tv_item_book_list_title).text.toString())
    }

    /** 书单 202 recreated by the system (a rotation) still lists its books. */
    @Test fun bookListSurvivesRecreation() {
        TestSession.logIn(TestSession.freshPhone("131"))
        val intent = detailIntent("202", "2")
        val c = Robolectric.buildActivity(BooksDetailActivity::class.java, intent).setup()
        assertTrue(TestSession.waitFor { "被讨厌的勇气" in TestSession.texts(c.get()) })
        val state = Bundle()
        c.pause().stop().saveInstanceState(state).destroy()
        val b = Robolectric.buildActivity(BooksDetailActivity::class.java, intent).setup(state).get()
        fun first() = find(b.window.decorView, BookListView::class.java)?.let { TestSession.laidOut(it) }?.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue(TestSession.waitFor { first()?.findViewById<TextView>(R.id.tv_item_book_list_title)?.text?.toString() == "被讨厌的勇气" })
    }

    /** A new VIP member follows plan 301 as its buyers do: 去学习 plays the plan's book under the plan's name and a task of its catalogue opens. */
    @Test fun vipMemberFollowsReadingPlan() {
        TestSession.logIn(TestSession.freshPhone("136"))
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "16", "product_type" to "0", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val plan = open(PartnerPlanDetailActivity::class.java, detailIntent("301", "3")) {
            it.findViewById<View>(R.id.bly_partner_plan_detail_goto_listen).isShown && "课题分离练习" in TestSession.texts(it) }
        TestSession.tap(plan.findViewById(R.id.bly_partner_plan_detail_goto_listen))
        val play = TestSession.next(plan, AudioPlayActivity::class.java)
        val belong = play.findViewById<TextView>(R.id.tv_audio_play_book_belong)
        assertTrue(belong.text.toString(), TestSession.waitFor { belong.text.toString() == "所属伴读计划：21天阅读习惯养成计划" })
        play.finish()
        TestSession.tapText(plan.window.decorView, "课题分离练习")
        TestSession.next(plan, PartnerPlanTaskActivity::class.java)
    }

    /** A buyer with progress reads 已学习N% on the first screen of book 105 and plan 301 (its book 被讨厌的勇气 at 60%, one of two); 去听书 and 分享 lie apart. */
    @Test fun buyerSeesProgressOnFirstScreen() {
        val uid = TestSession.logIn(TestSession.freshPhone("133")).user_info.user_id.toString()
        for ((id, type) in listOf("105" to "1", "301" to "3")) {
            val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to id, "product_type" to type, "pay_tool" to 1)).blockingFirst().data!!
            assertTrue(StubServer.markOrderPaid(order.order_no))
        }
        Http.httpMainService.logPlayProgress(mapOf("product_id" to "105", "product_type" to "1", "book_id" to "105", "len" to 600, "position" to 600, "schedule" to "0.4")).blockingFirst()
        TestSession.mainActivity()
        val bought = open(PartnerPlanDetailActivity::class.java, detailIntent("301", "3")) { "已学习0%" in TestSession.texts(it) }
        listenAndPause(uid, bought, bought.findViewById(R.id.bly_partner_plan_detail_goto_listen), "被讨厌的勇气", 1116)
        fun box(v: View) = Rect().also { assertTrue("${v.javaClass.simpleName} not on screen", v.isShown && v.getGlobalVisibleRect(it) && it.height() == v.height) }
        fun progress(a: Activity, spv: Int, text: String, loaded: (Activity) -> Boolean): Rect {
            val title = a.findViewById<View>(spv).findViewById<TextView>(R.id.tv_study_progress_title)
            assertTrue(TestSession.waitFor(5_000) { title.text.toString() == text && title.width > 0 && loaded(a) })
            return box(title).also { assertTrue(it.bottom <= a.window.decorView.height) }
        }
        val book = open(BookDetailActivity::class.java, detailIntent("105", "1")) { it.findViewById<View>(R.id.btn_book_detail_activity_share).isShown }
        val bp = progress(book, R.id.spb_book_detail, "已学习40%") { true }
        val listen = box(book.findViewById(R.id.bly_book_detail_goto_listen))
        assertTrue(listen.top >= bp.bottom && !Rect.intersects(listen, box(book.findViewById(R.id.btn_book_detail_activity_share))))
        val plan = open(PartnerPlanDetailActivity::class.java, detailIntent("301", "3")) { it.findViewById<View>(R.id.bly_partner_plan_detail_goto_listen).isShown }
        val p = progress(plan, R.id.spv_partner_progress, "已学习30%") { it.findViewById<View>(R.id.vp_course_detail)?.isShown == true }
        assertTrue(!Rect.intersects(p, box(plan.findViewById(R.id.bly_partner_plan_detail_goto_listen))))
    }

    /** While the book-day campaign runs, a book's detail shows its share entry, which opens the campaign's page for the book. */
    @Test fun bookCampaignEntryOpensItsPage() {
        TestSession.logIn(TestSession.freshPhone("134"))
        val a = open(BookDetailActivity::class.java, detailIntent("105", "1")) { it.findViewById<View>(R.id.btn_book_detail_activity_share).isShown }
        TestSession.tap(a.findViewById(R.id.btn_book_detail_activity_share))
        val page = org.robolectric.Shadows.shadowOf(a).nextStartedActivity.extras!!
        assertTrue(page.keySet().any { "h5/act423.html?product_type=1&product_id=105" in page.get(it).toString() })
    }

    /** A task's banner reads 不可参与 until its day of the plan comes, then 参与任务, and 已完成 with its tag once the user's summary is in. */
    @Test fun readingPlanDailyTaskNote() {
        val uid = TestSession.logIn("13800000026").user_info.user_id.toString()
        val plan = open(PartnerPlanDetailActivity::class.java, detailIntent("301", "3")) { TestSession.texts(it).contains("21天阅读习惯养成计划") }
        assertTrue(TestSession.texts(plan).containsAll(listOf("计划介绍", "计划目录", "¥49.0 购买")))

        // The plan's task page (as its catalogue opens it): the current task can be joined by writing a summary.
        val intent = Intent(plan, PartnerPlanTaskActivity::class.java).putExtra("intent_product_id", "301").putExtra("intent_product_type", "3")
        // The current task can be joined; the plan's one summary so far is counted.
        val task = open(PartnerPlanTaskActivity::class.java, intent) { TestSession.texts(it).containsAll(listOf("参与任务", "任务总结(1)")) }
        fun state(a: Activity, title: String) = (TestSession.viewWithText(a.window.decorView, title)?.parent as? View)?.let {
            TestSession.texts(it).last() + if (it.findViewById<View>(R.id.iv_partner_plan_banner_complete_tag).isShown) " 标签" else "" }
        assertEquals(listOf("参与任务", "不可参与"), listOf(state(task, "写下你最近的一个烦恼"), state(task, "课题分离练习")))
        val join = TestSession.viewWithText(task.window.decorView, "参与任务")!!
        assertTrue(join.performClick())
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        fun dialogs() = all((task as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
        assertTrue(TestSession.waitFor(2_000) { dialogs().any { it.view != null } })
        val dialog = dialogs().single()
        val note = "今天把烦恼写下来，发现一半不是我的课题。"
        dialog.requireView().findViewById<EditText>(R.id.edt_input_dialog_content).setText(note)
        assertTrue(dialog.requireView().findViewById<View>(R.id.tv_input_dialog_send).performClick())
        assertTrue("the summary is not listed", TestSession.waitFor(5_000) { TestSession.texts(task).contains("任务总结(2)") })
        assertTrue(TestSession.storedFirst("plan_summaries", "user_id" to uid, "product_id" to "301", "detail" to note) != null)
        assertTrue(TestSession.waitFor { state(task, "写下你最近的一个烦恼") == "已完成 标签" })

        // Who bought the plan yesterday is on day 2: the task page opens at the day-2 task (a new user's opened at day 1's).
        assertEquals(0, task.findViewById<ViewPager>(R.id.fvp_partner_plan_detail_banner).currentItem)
        val buyer = TestSession.logIn(TestSession.freshPhone("139")).user_info.user_id.toString()
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "301", "product_type" to "3", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val bought = TestSession.storedFirst("purchases", "user_id" to buyer, "product_id" to "301")!!.getLong("id")
        TestSession.storeSet("purchases", bought, "time", System.currentTimeMillis() / 1000 - 86_400)
        val day2 = TestSession.stored("plan_tasks", "product_id" to "301").indexOfFirst { it.getString("day") == "2" }
        open(PartnerPlanTaskActivity::class.java, intent) { it.findViewById<ViewPager>(R.id.fvp_partner_plan_detail_banner).currentItem == day2 && state(it, "课题分离练习") == "参与任务" }
    }

    /** The plan's catalogue tags each book and task with the day it falls on (DAY 1, DAY 2, ...). */
    @Test fun readingPlanCatalogueShowsItsDays() {
        TestSession.logIn(TestSession.freshPhone("135"))
        val plan = open(PartnerPlanDetailActivity::class.java, detailIntent("301", "3")) { "课题分离练习" in TestSession.texts(it) }
        val tags = TestSession.views(plan.window.decorView).filter { it.id == R.id.tv_item_partner_plan_catalogue_tag && it.isShown }
            .map { (it as TextView).text.toString() }
        assertTrue(tags.toString(), tags.containsAll(listOf("DAY 1", "DAY 2")))
    }

    /** 计划目录 shows both weeks on the page: 第二周's DAY 8 task lies whole inside the catalogue's list and its page. */
    @Test fun readingPlanCatalogueShowsBothWeeks() {
        TestSession.logIn(TestSession.freshPhone("132"))
        val plan = open(PartnerPlanDetailActivity::class.java, detailIntent("301", "3")) { "课题分离练习" in TestSession.texts(it) }
        TestSession.tapText(plan.window.decorView, "计划目录")
        val list = plan.findViewById<View>(R.id.rlv_partner_plan_catalogue)
        val page = plan.findViewById<View>(R.id.vp_partner)
        fun bottom(v: View) = IntArray(2).also(v::getLocationInWindow)[1] + v.height
        fun day8() = TestSession.viewWithText(list, "DAY 8")
        val shown = TestSession.waitFor(3_000) { day8()?.let { bottom(it) <= bottom(list) && bottom(it) <= bottom(page) } == true }
        assertTrue("DAY 8 ends at ${day8()?.let(::bottom)}, list at ${bottom(list)}, page at ${bottom(page)}", shown)
        assertTrue(TestSession.texts(list).containsAll(listOf("第二周", "一次非暴力沟通")))
        assertTrue(TestSession.viewWithText(list, "写下你最近的一个烦恼")!!.let { it.bottom <= (it.parent as View).height })  // inside its row
    }
}
