/*
 * Robolectric tests drive the VIP perk screens against the stub server. Each test logs in a fresh
 * non-member number or the member 13800000001, then opens a screen directly, through
 * onKingKongItemClick or through a static start. It waits for text the server serves, then taps
 * and checks the next started intent, stored rows or the laid-out geometry of views. The server
 * starts once for the class, and agree() runs before every test. Tests that count stored reminder
 * rows reset the stub server first. Several expected values are read from the store at run time
 * rather than written as constants, so the checks follow the seed data.
 */
package com.jz.jzkjapp.ui.jzvip

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.extension.onKingKongItemClick
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.data
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.objects
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.model.ReadFreeProductBean
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity
import com.jz.jzkjapp.ui.books.news.NewBookActivity
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.play.AudioPlayActivity
import com.jz.jzkjapp.ui.jzvip.bigbrother.BigBrotherActivity
import com.jz.jzkjapp.ui.jzvip.freelisten.AllFreeListenActivity
import com.jz.jzkjapp.ui.jzvip.history.VipHistoryPushActivity
import com.jz.jzkjapp.ui.jzvip.power.JzVipPowerActivity
import com.jz.jzkjapp.ui.listenvip.books.EditorStrictBooksActivity
import com.jz.jzkjapp.ui.listenvip.prediction.PredictionCourseActivity
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** VIP perks: privileges, free listening, celebrity lectures, editor picks, push history, previews, new books. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
/**
 * The Config qualifiers fix a 360x640dp xxhdpi screen, so the pixel checks in the layout tests
 * (the 48 px gap, the half-screen height) are measured against that size.
 */
class VipPerksJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * Runs before every test, ahead of each test's own logIn call.
     */
    @Before fun consent() = TestSession.agree()

    @Test
    fun nonMemberPerkOpensPrivilegesAndPayDialog() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val a = TestSession.open(JzVipPowerActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("3", "", "0", 0) })
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("免费听书", "名人读书")) })
        // A page for each perk the grid serves; the tapped one (名人读书, type 3) is shown first; the free-listening tab lists its books.
        val perks = data("api/vip/vipUnBuy").getJSONArray("module_list").objects().map { it.getString("id") }
        assertEquals(data("api/vip/vipFront").getJSONArray("module").objects().map { it.getString("type") }, perks)
        assertEquals(perks.indexOf("3"), a.findViewById<ViewPager>(R.id.pow_view_pager).currentItem)
        assertTrue(TestSession.waitFor { "听名人讲好书" in TestSession.texts(a) })
        TestSession.tapText(a.window.decorView, "免费听书")
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("会员全年畅听", "被讨厌的勇气")) })
        val open = a.findViewById<TextView>(R.id.other_bottom_tv)
        assertEquals("立即开通", open.text.toString())
        TestSession.tap(open)
        // The pay dialog is found among the activity's fragments; the wait is stretched to 3 s for
        // it to be added.
        assertTrue(TestSession.waitFor(3_000) { a.supportFragmentManager.fragments.any { it is PayDialog } })
        val pay = a.supportFragmentManager.fragments.filterIsInstance<PayDialog>().first()
        // The dialog carries product 16 at 198.0, the same product the member test below buys with
        // product_type 0.
        assertEquals("16", pay.mPayBean.product_id)
        assertEquals(198.0, pay.mPayBean.price, 0.001)
    }

    @Test
    fun memberListensFreeBooksByCategory() {
        TestSession.logIn("13800000001")
        val a = TestSession.open(AllFreeListenActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("1", "", "0", 1) })
        // The first category (个人成长) is loaded: the book lists, its books and the reading plan, one group each.
        val content = a.findViewById<RecyclerView>(R.id.content_rv).adapter as BaseQuickAdapter<*, *>
        // Casts each adapter item to CommonListenBean and pairs its title with its books' names;
        // orEmpty makes a group with a null list read as title to an empty list.
        fun groups() = content.data.map { g -> (g as ReadFreeProductBean.CommonListenBean).title to g.list.orEmpty().map { it.name } }
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("个人成长", "家庭教育", "精选书单", "写给父母的成长书单")) })
        // The groups are compared exactly, so both their order and each group's book order count.
        assertEquals(listOf("精选书单" to listOf("写给父母的成长书单", "职场进阶三部曲"), "好书免费听" to listOf("被讨厌的勇气"),
            "伴读计划" to listOf("21天阅读习惯养成计划")), groups())
        TestSession.tap(TestSession.rowOf(a.findViewById(R.id.cate_rv), "家庭教育")!!)
        // getOrNull(1) keeps the wait from throwing while the adapter is still empty during the
        // category reload.
        assertTrue(TestSession.waitFor { groups().getOrNull(1)?.second == listOf("非暴力沟通", "正面管教") })
        TestSession.frame()  // the list's rows are bound anew on the next frame
        TestSession.tap(TestSession.rowOf(a.findViewById(R.id.content_rv), "写给父母的成长书单")!!)
        // nextStartedActivity reads the intent the tap fired without launching it; a book list
        // opens BooksDetailActivity with id 201, not the single-book detail screen.
        val detail = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.books.detail.BooksDetailActivity", detail.component?.className)
        assertEquals("201", detail.getStringExtra("intent_product_id"))
    }

    /**
     * A member taps 免费听书 on the VIP page (after 点击展开); 好书免费听 has its title bar on top, the tabs apart under it,
     * each group's title above its books, and the books beside the category column.
     */
    @Test
    fun freeListenTitleOnTopAndBooksBesideCategories() {
        TestSession.logIn("13800000001")
        val zone = TestSession.open(JzVipActivity::class.java)
        assertTrue(TestSession.waitFor { "点击展开" in TestSession.texts(zone) })
        TestSession.tapText(zone.window.decorView, "点击展开")
        assertTrue(TestSession.waitFor { TestSession.viewWithText(zone.window.decorView, "免费听书") != null })
        TestSession.tapText(zone.window.decorView, "免费听书")
        val a = TestSession.next(zone, AllFreeListenActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("好书免费听", "个人成长", "被讨厌的勇气", "伴读计划")) })
        // Each box is the view's visible rect in window coordinates, so boxes from different
        // parents compare directly.
        fun box(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        fun text(s: String) = TestSession.viewWithText(a.window.decorView, s) as TextView
        val (t1, t2) = listOf("书单", "听书").map { text(it) }
        // Measures from the end of 书单's text to the start of 听书's text, padding removed. For
        // example, a right edge of 300 with 30 padding ends the text at 270. A left edge of 310
        // with 10 padding starts the next text at 320. The 50 px gap passes, and 48 px is 16dp at
        // xxhdpi.
        assertTrue(box(t2).left + t2.totalPaddingLeft - (box(t1).right - t1.totalPaddingRight) >= 48)
        assertTrue(box(text("精选书单")).bottom <= box(text("写给父母的成长书单")).top)
        val (title, tabs, cates, books) = listOf(R.id.jz_vip_title_bar, R.id.free_listener_indicator, R.id.cate_rv, R.id.content_rv).map { box(a.findViewById(it)) }
        // Title bar strictly above the tabs with no overlap, and the tabs end before the category
        // column begins.
        assertTrue("$title $tabs", title.top < tabs.top && title.bottom <= tabs.top && tabs.bottom <= cates.top)
        // Categories and books start at the same top, categories sit left of books, and the book
        // list reaches the bottom of the content view.
        assertTrue("$cates $books", cates.top == books.top && cates.right <= books.left && books.bottom == box(a.findViewById(android.R.id.content)).bottom)
        assertTrue(box(TestSession.viewWithText(a.window.decorView, "被讨厌的勇气")!!).left >= cates.right)
    }

    /** The tabs follow the groups the list shows, and each tab jumps to its own group. */
    @Test
    fun freeListenTabsJumpToTheirGroups() {
        TestSession.logIn("13800000001")
        val a = TestSession.open(AllFreeListenActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("1", "", "0", 1) })
        val rv = a.findViewById<RecyclerView>(R.id.content_rv)
        val tabs = a.findViewById<View>(R.id.free_listener_indicator)
        // The tabs must match the groups in their order before any tap.
        assertTrue(TestSession.waitFor { TestSession.texts(tabs) == listOf("书单", "听书", "伴读计划") })
        // The taps go down to 听书, on to 伴读计划, then back up to 书单, so jumps are checked in both
        // directions.
        for ((tab, group) in listOf("听书" to "好书免费听", "伴读计划" to "伴读计划", "书单" to "精选书单")) {
            TestSession.tapText(tabs, tab)
            TestSession.frame()
            val first = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // The tab name is the failure message; the group at the first visible position must be
            // the tab's own group.
            assertEquals(tab, group, ((rv.adapter as BaseQuickAdapter<*, *>).data[first] as ReadFreeProductBean.CommonListenBean).title)
        }
    }

    /** A new member listens to a VIP免费 book from 免费听书 (去听书 on its detail), and the zone's 已省 counts its price. */
    @Test
    fun newMemberListensVipFreeBookAndSaves() {
        // A fresh 137 number gives a new user whose id keys the progress row checked later.
        val uid = TestSession.logIn(TestSession.freshPhone("137")).user_info!!.user_id.toString()
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "16", "product_type" to "0", "pay_tool" to 1)).blockingFirst().data!!
        // The order for product 16 is marked paid at the stub, making the user a member without
        // going through the pay screens.
        assertTrue(StubServer.markOrderPaid(order.order_no))
        TestSession.mainActivity()   // the app's start binds its music service
        val a = TestSession.open(AllFreeListenActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("1", "", "0", 1) })
        val rv = a.findViewById<RecyclerView>(R.id.content_rv)
        assertTrue(TestSession.waitFor { TestSession.rowOf(TestSession.laidOut(rv), "被讨厌的勇气") != null })
        TestSession.tap(TestSession.rowOf(TestSession.laidOut(rv), "被讨厌的勇气")!!)
        val detail = TestSession.next(a, BookDetailActivity::class.java)
        val listen = detail.findViewById<View>(R.id.bly_book_detail_goto_listen)
        assertTrue(TestSession.waitFor { listen.isShown })
        TestSession.tap(listen)
        TestSession.next(detail, AudioPlayActivity::class.java)
        // A stored progress row for this user and book 101 is the sign that playback started.
        assertTrue(TestSession.waitFor { TestSession.storedFirst("progress", "user_id" to uid, "book_id" to "101") != null })
        val zone = TestSession.open(JzVipActivity::class.java)
        // The zone's savings line must now end with the book's price counted as saved.
        assertTrue(TestSession.waitFor { TestSession.texts(zone).any { it.endsWith("| 已省 9.90 元") } })
    }

    @Test
    fun celebrityLectureShowsKolAndBooks() {
        TestSession.logIn(TestSession.freshPhone("139"))
        // Opens the lecture page for id "2"; the KOL name, a count and both books must appear.
        val a = TestSession.open(BigBrotherActivity::class.java, TestSession.startedBy { BigBrotherActivity.start(it, "2") })
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("大咖·周老师", "出版人", "8600", "被讨厌的勇气", "原则")) })
        TestSession.tap(TestSession.rowOf(a.findViewById(R.id.big_brother_rv), "原则")!!)
        // The 原则 row's intent carries product 103.
        assertEquals("103", shadowOf(a).nextStartedActivity.getStringExtra("intent_product_id"))
    }

    @Test
    fun editorPicksSubscribeAndPlay() {
        // Reset first, since the reminder check below expects exactly one row for this user.
        StubServer.reset()
        val uid = TestSession.logIn("13800000001").user_info!!.user_id.toString()
        val a = TestSession.open(EditorStrictBooksActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("本月书单", "正面管教", "5.6万人已学")) })
        TestSession.tap(a.findViewById(R.id.tv_editor_strict_books_current_month_notify))
        assertTrue(TestSession.waitFor { TestSession.toast() == "书单上新时就会提醒你哦~" })
        // Subscribing stores one reminders row with product_id "editor" for the user.
        assertEquals(1, TestSession.stored("reminders", "user_id" to uid, "product_id" to "editor").size)
        // A member plays this week's book at once.
        TestSession.tap(a.findViewById(R.id.v_editor_strict_books_head_book_bg))
        // For a member, the head book starts the player directly with product 105 rather than a
        // detail page.
        val play = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.play.AudioPlayActivity", play.component?.className)
        assertEquals("105", play.getStringExtra("intent_product_id"))
    }

    @Test
    fun historyPushListsBooksAndSubscribes() {
        // Reset first for the same reason: exactly one vip_push reminder row is expected.
        StubServer.reset()
        val uid = TestSession.logIn(TestSession.freshPhone("139")).user_info!!.user_id.toString()
        val a = TestSession.open(VipHistoryPushActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("往期推送", "被讨厌的勇气")) })
        TestSession.tap(a.findViewById(R.id.tv_vip_history_subscribe))
        assertTrue(TestSession.waitFor { TestSession.toast() == "每天6点好书推荐提醒你学习哦~" })
        assertEquals(1, TestSession.stored("reminders", "user_id" to uid, "product_id" to "vip_push").size)
        // A non-member's "learn today" opens the first book's detail page.
        TestSession.tap(a.findViewById(R.id.btn_vip_history_today_learn))
        // For a non-member, 今日学习 opens the book detail screen instead of the player.
        assertEquals("com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity", shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun freeCoursePreviewOpensCourse() {
        TestSession.logIn("13800000001")
        // Grid type "2" opens the previews page.
        val a = TestSession.open(PredictionCourseActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("2", "", "0", 1) })
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("往期免费课", "亲子共读入门课")) })
        TestSession.tap(a.findViewById(R.id.cv_prediction_course_bg))
        val detail = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.course.detail.CourseDetailActivity", detail.component?.className)
        assertEquals("406", detail.getStringExtra("intent_product_id"))
    }

    /** 往期's header reads the date 406 came out, and its detail's bar counts only the member-free courses that are out. */
    @Test
    fun pastCourseHeaderDatedAndBarCountsCoursesOut() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val a = TestSession.open(PredictionCourseActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("2", "", "0", 1) })
        assertTrue(TestSession.waitFor { "亲子共读入门课" in TestSession.texts(a.findViewById<View>(R.id.cv_prediction_course_bg)) })
        // online_date is read from the store as an ISO date, so the header follows the seed.
        val date = LocalDate.parse(TestSession.storedFirst("courses", "product_id" to 406)!!.getString("online_date"))
        // Day and month are plain Ints, without zero padding: a date on day 5 of month 3 must read
        // "5" and "/ 3".
        assertEquals(listOf("${date.dayOfMonth}", "/ ${date.monthValue}"),
            listOf(R.id.tv_prediction_course_day, R.id.tv_prediction_course_month).map { a.findViewById<TextView>(it).text.toString() })
        TestSession.tap(a.findViewById(R.id.cv_prediction_course_bg))
        val detail = TestSession.next(a, CourseDetailActivity::class.java)
        // ISO yyyy-MM-dd strings sort like the dates they hold, so the string comparison keeps
        // only courses already online.
        val out = TestSession.stored("courses", "is_vip_free" to 1).count { it.getString("online_date") <= LocalDate.now().toString() }
        val bar = detail.findViewById<TextView>(R.id.tv_course_detail_vip_free_count)
        // The wait's result is not asserted; the next line makes the check and reports the actual
        // text on failure.
        TestSession.waitFor { bar.text.toString() == "免费领取 $out 门课程" }
        assertEquals("免费领取 $out 门课程", bar.text.toString())
        assertTrue(bar.isShown)
    }

    @Test
    fun newBooksByPeriod() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val a = TestSession.open(NewBookActivity::class.java, TestSession.startedBy { NewBookActivity.start(it) })
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("一周内上新", "一个月内上新", "正面管教")) })
        // Only the week section's texts are read, so books elsewhere on the page don't count.
        val week = TestSession.texts(a.findViewById<View>(R.id.blv_new_book_week))
        // The week section holds three named books and leaves 非暴力沟通 to the month section.
        assertTrue(week.toString(), week.containsAll(listOf("正面管教", "人类简史", "原则")) && "非暴力沟通" !in week)
    }

    /** The previews page fills the screen, and its 往期免费课 and 即将上线 show each member-free course, not only those a fixed height holds, and no paid one. */
    @Test
    fun previewListsEveryPastCourse() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val a = TestSession.open(PredictionCourseActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("2", "", "0", 1) })
        // Names of the member-free courses (product_type 4) come from the store, in stored order.
        val names = TestSession.stored("courses", "product_type" to 4, "is_vip_free" to 1).map { it.getString("name") }
        val page = a.findViewById<View>(R.id.refresh_prediction_course)
        TestSession.waitFor { TestSession.texts(page).containsAll(names) }
        // Filtering names by what is shown and comparing with names keeps the order and makes a
        // failure show which course is missing.
        assertEquals(names, names.filter { it in TestSession.texts(page) })
        // This paid course must not appear on the page.
        assertTrue("家长沟通私教课" !in TestSession.texts(page))
        // Guards against a page sized to a fixed height: it must take more than half of the
        // window.
        assertTrue("${page.height}", page.height > a.window.decorView.height / 2)
    }
}
