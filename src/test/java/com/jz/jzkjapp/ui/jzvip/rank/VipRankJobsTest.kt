package com.jz.jzkjapp.ui.jzvip.rank

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.rank.content.RankContentFragment
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VIP zone's weekly ranks: "查看更多" of one rank opens the rank list on that rank's tab, whose products open their detail. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VipRankJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The product list of the VIP zone's first weekly rank. */
    private fun firstRank(vip: JzVipActivity) = vip.findViewById<View>(R.id.hot_list_view)
        .findViewById<RecyclerView>(R.id.companion_read_content_rv).getChildAt(0)?.findViewById<RecyclerView>(R.id.hot_list_content_rv)

    @Test fun rankListOpensOnChosenRank() {
        // Two users listen to 正面管教 (105): the hot lists rank the books by their listeners.
        for (phone in listOf("13800006302", "13800006301")) {
            TestSession.logIn(phone)
            Http.httpMainService.logPlayProgress(hashMapOf("product_id" to "105", "product_type" to "1", "book_id" to "105", "len" to "60")).blockingFirst()
        }
        val listeners = { id: String -> TestSession.stored("listen_log", "product_id" to id).map { it.getString("user_id") }.distinct().size }
        val top = TestSession.stored("books").maxByOrNull { listeners(it.getString("product_id")) }!!
        val vip = Robolectric.buildActivity(JzVipActivity::class.java).setup().get()
        val hot = vip.findViewById<View>(R.id.hot_list_view)
        val ranks = { hot.findViewById<RecyclerView>(R.id.companion_read_content_rv) }
        assertTrue(TestSession.waitFor { (0 until ranks().childCount).any { "热听榜" in texts(ranks().getChildAt(it)) } })
        val row = (0 until ranks().childCount).map { ranks().getChildAt(it) }.first { "热听榜" in texts(it) }
        val shown = texts(row.findViewById(R.id.hot_list_content_rv))
        // Scroll the page down to the rank's "查看更多" as a user does, until it is on screen, then tap it.
        val more = row.findViewById<View>(R.id.view_all_fl)
        val scroll = vip.findViewById<NestedScrollView>(R.id.jz_vip_scroll)
        assertTrue(TestSession.waitFor {
            more.getGlobalVisibleRect(Rect()) || false.also {
                // (again while the page is still growing above it)
                val at = Rect(0, 0, more.width, more.height).also { scroll.offsetDescendantRectToMyCoords(more, it) }
                scroll.smoothScrollTo(0, at.top)
            }
        })
        more.performClick()
        val next = shadowOf(vip).nextStartedActivity
        assertEquals(VipRankListActivity::class.java.name, next?.component?.className)

        val a = Robolectric.buildActivity(VipRankListActivity::class.java, next).setup().get()
        val pager = a.findViewById<CommonViewpager>(R.id.vip_rank_pager)
        val tabs = a.findViewById<View>(R.id.vip_rank_indicator)
        assertTrue(TestSession.waitFor { texts(tabs).containsAll(listOf("畅销榜", "热听榜")) })
        // The pager opens on the chosen rank, whose list shows the products the VIP zone showed for it.
        assertEquals(1, pager.currentItem)
        val list = { a.supportFragmentManager.fragments.filterIsInstance<RankContentFragment>()[pager.currentItem]
            .view?.findViewById<RecyclerView>(R.id.hot_listen_rv) }
        assertTrue(TestSession.waitFor { list()?.getChildAt(0)?.findViewById<View>(R.id.vip_recommend_vertical_title_tv) != null })
        val first = list()!!.getChildAt(0)
        val name = first.findViewById<TextView>(R.id.vip_recommend_vertical_title_tv).text.toString()
        assertTrue("$name not in $shown", name in shown)

        first.performClick()
        // The first of the 热听榜 books, the most listened, opens its detail.
        val d = shadowOf(a).nextStartedActivity
        assertEquals("com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity", d?.component?.className)
        assertEquals(listOf(top.getString("name"), "1"), listOf(name, first.findViewById<TextView>(R.id.rank_tv).text.toString()))
        assertEquals(top.getString("product_id"), d.getStringExtra("intent_product_id"))
    }

    /** Each weekly rank of the VIP zone shows its products whole: the last one's row lies inside the rank's list. */
    @Test fun rankShowsItsProductsWhole() {
        TestSession.logIn(TestSession.freshPhone("137"))
        val vip = Robolectric.buildActivity(JzVipActivity::class.java).setup().get()
        val ranks = { vip.findViewById<View>(R.id.hot_list_view).findViewById<RecyclerView>(R.id.companion_read_content_rv) }
        fun list() = ranks().getChildAt(0)?.findViewById<RecyclerView>(R.id.hot_list_content_rv)
        fun last() = list()?.let { it.findViewHolderForAdapterPosition(it.adapter!!.itemCount - 1)?.itemView }
        val whole = TestSession.waitFor { (list()?.adapter?.itemCount ?: 0) > 1 && last()?.let { it.bottom <= list()!!.height } == true }
        assertTrue("last product ${last()?.bottom} in a list ${list()?.height} high", whole)
    }

    /** Pulling the VIP zone down to refresh it keeps a rank's products as far apart as before. */
    @Test fun rankSpacingStaysOnRefresh() {
        TestSession.logIn(TestSession.freshPhone("137"))
        val vip = Robolectric.buildActivity(JzVipActivity::class.java).setup().get()
        fun tops() = firstRank(vip)?.let { l -> (0 until l.childCount).map { l.getChildAt(it).top } }
        assertTrue(TestSession.waitFor { (firstRank(vip)?.childCount ?: 0) > 1 })
        val shown = firstRank(vip)!!.adapter
        val before = tops()
        assertTrue(vip.findViewById<RefreshLayout>(R.id.vip_refresh_layout).autoRefresh())
        assertTrue(TestSession.waitFor { firstRank(vip)?.adapter.let { it != null && it !== shown } && firstRank(vip)!!.childCount > 1 })
        assertEquals(before, tops())
    }

    /** Each product of a weekly rank shows its place, past the first three too (4, 5, ...). */
    @Test fun rankShowsEveryPlace() {
        TestSession.logIn(TestSession.freshPhone("137"))
        val vip = Robolectric.buildActivity(JzVipActivity::class.java).setup().get()
        assertTrue(TestSession.waitFor { (firstRank(vip)?.childCount ?: 0) > 3 })
        val list = firstRank(vip)!!
        val places = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rank_tv).text.toString() }
        assertEquals((1..places.size).map { "$it" }, places.sortedBy { it.toIntOrNull() })
    }
}
