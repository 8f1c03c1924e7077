package com.jz.jzkjapp.ui.jzvip.accompany.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.LocalDate

/** 会员陪跑, past books: the list follows the year and month picked on the page, and a past book opens that day. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class PastBookJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The (date, book name) rows the past-books list shows. */
    private fun rows(a: VipAccompanyHistoryActivity): List<Pair<String, String>> {
        val rv = a.findViewById<RecyclerView>(R.id.rlv_vip_accompany_history)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_item_vip_accompany_history_date) }
            .map { it.text.toString() to (it.parent as View).findViewById<TextView>(R.id.tv_item_vip_accompany_history_title).text.toString() }
    }

    @Test
    fun pastBooksFollowTheChosenMonth() {
        TestSession.logIn("13800006102")
        val a = TestSession.open(VipAccompanyHistoryActivity::class.java)
        // The page opens on this month: only today's book (the seed's accompany days are today, 20 and 40 days ago).
        val today = LocalDate.now()
        assertTrue(rows(a).toString(), TestSession.waitFor { rows(a) == listOf(today.toString() to "被讨厌的勇气") })

        // Picking the month before (last year's December in January) lists that month's days instead.
        val prev = today.minusMonths(1)
        if (prev.year != today.year) TestSession.tap(a.findViewById(R.id.btn_vip_accompany_history_year_left))
        assertTrue(TestSession.waitFor { a.monthAdapter.data.size == 12 && a.monthAdapter.data[0].year == prev.year })
        val months = a.findViewById<RecyclerView>(R.id.rlv_vip_accompany_history_month)
        months.scrollToPosition(prev.monthValue - 1)
        assertTrue(TestSession.waitFor { months.findViewHolderForAdapterPosition(prev.monthValue - 1) != null })
        TestSession.tap(months.findViewHolderForAdapterPosition(prev.monthValue - 1)!!.itemView)
        val expected = listOf(20L to "人类简史", 40L to "原则").map { today.minusDays(it.first).toString() to it.second }
            .filter { it.first.startsWith(prev.toString().take(7)) }
        assertTrue(rows(a).toString(), TestSession.waitFor { rows(a) == expected })

        // A past book reopens the accompany page on that day's book, not today's.
        val (date, book) = expected.first()
        TestSession.tap(TestSession.rowOf(a.findViewById(R.id.rlv_vip_accompany_history), date)!!)
        val day = TestSession.next(a, VipAccompanyActivity::class.java)
        val title = { day.findViewById<TextView>(R.id.tv_vip_accompany_today_title)?.text.toString() }
        assertTrue(title(), TestSession.waitFor { title() == book })
    }
}
