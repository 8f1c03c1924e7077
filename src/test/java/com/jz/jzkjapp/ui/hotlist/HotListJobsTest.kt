package com.jz.jzkjapp.ui.hotlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.adapter.CourseHotListAdapter
import com.jz.jzkjapp.ui.adapter.HomeRecommendHotListAdapter
import com.jz.jzkjapp.ui.hotlist.hotsingle.HotSingleListActivity
import com.jz.jzkjapp.ui.hotlist.week.HotWeekListActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rankings, opened from the home tab's ranking cards ("查看更多"). */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class HotListJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The shown horizontal ranking list on [main] whose adapter is a [cls], laid out with its rows. */
    private fun rankCards(main: MainActivity, cls: Class<*>): RecyclerView? = TestSession.views(main.window.decorView)
        .filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rlv_home_hot && it.isShown && cls.isInstance(it.adapter) && (it.adapter?.itemCount ?: 0) > 0 }
        ?.let { TestSession.laidOut(it) }

    /** The "查看更多" of the card [title] (the list scrolled to card [position]). */
    private fun moreOf(cards: RecyclerView, position: Int, title: String, moreId: Int): View {
        cards.scrollToPosition(position)
        TestSession.laidOut(cards)
        val card = TestSession.rowOf(cards, title)
        assertTrue(TestSession.texts(cards).toString(), card != null)
        return card!!.findViewById(moreId)
    }

    @Test
    fun weeklyRankFromRecommendFeed() {
        // 正面管教 gets more listeners (the app's play log) than 非暴力沟通, so its category lists it first.
        val heat = { id: String -> TestSession.stored("listen_log", "product_id" to id).map { it.getString("user_id") }.distinct().size }
        while (heat("105") <= heat("102")) {
            TestSession.logIn(TestSession.freshPhone("136"))
            Http.httpMainService.logPlayProgress(hashMapOf("product_id" to "105", "product_type" to "1", "book_id" to "105", "len" to "60")).blockingFirst()
        }
        TestSession.logIn(TestSession.freshPhone("136"))
        val main = TestSession.mainActivity()
        assertTrue(TestSession.waitFor { rankCards(main, HomeRecommendHotListAdapter::class.java) != null })
        val cards = rankCards(main, HomeRecommendHotListAdapter::class.java)!!
        TestSession.tap(moreOf(cards, 1, "热听榜", R.id.tv_item_home_hot_list_more))

        // The page opens on the card's ranking, its first category, and lists that category's books of the ranking.
        val week = TestSession.next(main, HotWeekListActivity::class.java)
        val products = week.findViewById<RecyclerView>(R.id.rv_activity_hot_week_list)
        assertTrue(TestSession.waitFor { TestSession.texts(TestSession.laidOut(products)).contains("被讨厌的勇气") })
        assertFalse(TestSession.texts(products).contains("高效学习方法20讲"))
        // The second ranking offers VIP to a user who is not one.
        assertTrue(week.findViewById<View>(R.id.ll_activity_hot_week_list_vip).isShown)

        val cates = TestSession.laidOut(week.findViewById<RecyclerView>(R.id.rv_cate_activity_hot_week_list))
        TestSession.tap(TestSession.rowOf(cates, "家庭教育")!!)
        assertTrue(TestSession.waitFor { TestSession.texts(TestSession.laidOut(products)).containsAll(listOf("非暴力沟通", "正面管教")) })
        assertFalse(TestSession.texts(products).contains("被讨厌的勇气"))
        assertTrue(TestSession.texts(products).let { it.indexOf("正面管教") < it.indexOf("非暴力沟通") })
    }

    @Test
    fun weeklyRankOpensAtNamedCategory() {
        // Opened at a category that is not the ranking's first: the list holds that category's books.
        TestSession.logIn(TestSession.freshPhone("136"))
        val week = TestSession.open(HotWeekListActivity::class.java, TestSession.startedBy { HotWeekListActivity.start(it, "家庭教育", "热听榜") })
        val products = week.findViewById<RecyclerView>(R.id.rv_activity_hot_week_list)
        assertTrue(TestSession.waitFor { TestSession.texts(TestSession.laidOut(products)).containsAll(listOf("非暴力沟通", "正面管教")) })
        assertFalse(TestSession.texts(products).contains("被讨厌的勇气"))
    }

    @Test
    fun courseRankFromCourseColumn() {
        TestSession.logIn(TestSession.freshPhone("136"))
        val main = TestSession.mainActivity()
        val tabBar = main.findViewById<View>(R.id.tab_home)
        assertTrue(TestSession.waitFor { TestSession.viewWithText(tabBar, "精品课") != null })
        TestSession.tap(TestSession.viewWithText(tabBar, "精品课")!!)
        assertTrue(TestSession.waitFor { rankCards(main, CourseHotListAdapter::class.java) != null })
        val cards = rankCards(main, CourseHotListAdapter::class.java)!!
        // The column shows the course ranking 畅销榜 only, not the book ranking 热听榜.
        assertEquals(1, cards.adapter!!.itemCount)
        TestSession.tap(moreOf(cards, 0, "畅销榜", R.id.tv_item_course_hot_list_more))

        // The page holds the course rankings as tabs, opens on the card's one, and lists its products.
        val rank = TestSession.next(main, HotSingleListActivity::class.java)
        val pager = rank.findViewById<CommonViewpager>(R.id.vp_hot_single_list)
        fun page() = TestSession.texts(pager.fragments[pager.currentItem].view)
        assertTrue(TestSession.waitFor { TestSession.texts(rank).contains("畅销榜") && page().contains("高效学习方法20讲") })
        assertEquals("畅销榜", rank.findViewById<TextView>(R.id.tv_hot_single_big_title).text.toString())
        assertFalse(page().contains("被讨厌的勇气"))
        assertFalse(TestSession.texts(rank).contains("热听榜"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as on a phone, so the row's room is real
    fun bestSellersRankByPurchasesWithLimitedPrice() {
        StubServer.reset()
        // Two buyers (at its limited price) put 高效阅读训练课 (no listeners) above 高效学习方法20讲 (one buyer, the only listens).
        repeat(2) {
            TestSession.logIn(TestSession.freshPhone("136"))
            val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "405", "product_type" to "4", "pay_tool" to 1)).blockingFirst().data!!
            assertEquals(39.0, TestSession.storedFirst("orders", "order_no" to order.order_no)!!.getDouble("price"), 0.0)
            assertTrue(StubServer.markOrderPaid(order.order_no))
        }
        TestSession.logIn(TestSession.freshPhone("136"))
        val week = TestSession.open(HotWeekListActivity::class.java, TestSession.startedBy { HotWeekListActivity.start(it, "个人成长", "畅销榜") })
        val products = week.findViewById<RecyclerView>(R.id.rv_activity_hot_week_list)
        assertTrue(TestSession.waitFor { TestSession.texts(TestSession.laidOut(products)).containsAll(listOf("高效阅读训练课", "高效学习方法20讲")) })
        val shown = TestSession.texts(products)
        assertTrue(shown.toString(), shown.indexOf("高效阅读训练课") < shown.indexOf("高效学习方法20讲"))
        // It is in its limited-price period: the row shows that price and counts down.
        assertTrue(shown.toString(), "限时价 ¥39.00" in shown && shown.any { it.startsWith("剩余 ") })
        // The countdown has room of its own in the row, at the list's width on the screen.
        products.requestLayout()
        assertTrue(TestSession.waitFor { !products.isLayoutRequested && TestSession.rowOf(products, "限时价 ¥39.00")
            ?.findViewById<View>(R.id.tv_item_hot_week_single_countdown)?.let { it.isShown && it.width > 0 } == true })
    }

    /** The ranking's header collapsed, then opened again, each at once (as a fast fling can): the title bar follows. */
    @Test
    fun titleBarFollowsTheHeaderAtOnce() {
        TestSession.logIn(TestSession.freshPhone("136"))
        val week = TestSession.open(HotWeekListActivity::class.java, TestSession.startedBy { HotWeekListActivity.start(it, "家庭教育", "热听榜") })
        val products = week.findViewById<RecyclerView>(R.id.rv_activity_hot_week_list)
        assertTrue(TestSession.waitFor { TestSession.texts(TestSession.laidOut(products)).contains("非暴力沟通") })
        val navbar = week.findViewById<ImmersionTitleAppLayoutView>(R.id.ll_navbar)
        val scrolled = navbar.findViewById<View>(R.id.cl_scroll_back_root)
        val default = navbar.findViewById<View>(R.id.cl_default_back_root)
        val appBar = week.findViewById<AppBarLayout>(R.id.al_hot_single_app_bar)
        appBar.setExpanded(false, false)
        assertTrue(TestSession.waitFor { appBar.totalScrollRange > 0 && appBar.top == -appBar.totalScrollRange })
        assertEquals(1f, scrolled.alpha, 0f)
        assertEquals(0f, default.alpha, 0f)
        appBar.setExpanded(true, false)
        assertTrue(TestSession.waitFor { appBar.top == 0 })
        assertEquals(0f, scrolled.alpha, 0f)
        assertEquals(1f, default.alpha, 0f)
    }
}
