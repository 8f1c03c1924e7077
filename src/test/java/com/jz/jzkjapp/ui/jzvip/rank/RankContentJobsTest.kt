package com.jz.jzkjapp.ui.jzvip.rank

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.jzvip.rank.content.RankContentFragment
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The VIP rank list's page of one rank: each product shows its place, and loading more ends after the rank's last product. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class RankContentJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun rankShowsPlacesAndEndsPaging() {
        StubServer.reset()   // the seed's books
        TestSession.logIn("13800006311")
        val a = TestSession.open(VipRankListActivity::class.java, TestSession.startedBy { VipRankListActivity.start(it, "2") })
        val pager = a.findViewById<CommonViewpager>(R.id.vip_rank_pager)
        // The shown page: the pager's own page list (the fragment manager holds the pages in the order the pager first
        // built them, the shown one first when the tabs come before the first layout).
        val page = { (pager.fragments.getOrNull(pager.currentItem) as? RankContentFragment)?.view }
        val list = { page()?.findViewById<RecyclerView>(R.id.hot_listen_rv) }
        fun text(row: Int, id: Int) = list()?.getChildAt(row)?.findViewById<TextView>(id)?.text?.toString()
        // 热听榜 (the seed's five books, most listeners first): the first three show their places 1 to 3.
        assertTrue(TestSession.waitFor { list()?.adapter?.itemCount == 5 })
        TestSession.laidOut(list()!!)
        val listeners = { id: String -> TestSession.stored("listen_log", "product_id" to id).map { it.getString("user_id") }.distinct().size }
        assertEquals(TestSession.stored("books").sortedByDescending { listeners(it.getString("product_id")) }.take(3).mapIndexed { i, b -> "${i + 1}" to b.getString("name") },
            (0..2).map { text(it, R.id.rank_tv) to text(it, R.id.vip_recommend_vertical_title_tv) })

        // Pulling up for more: the next page is empty, so the list keeps its five books and says there is no more.
        page()!!.findViewById<RefreshLayout>(R.id.hot_listen_refresh).autoLoadMore()
        val end = { page()?.findViewById<TextView>(R.id.load_more_tips_tv) }
        assertTrue(TestSession.waitFor { end()?.isShown == true && end()?.text == "没有更多数据了" })
        assertEquals(5, list()!!.adapter!!.itemCount)
    }
}
