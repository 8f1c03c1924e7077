package com.jz.jzkjapp.ui.jzvip.accompany

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.jzvip.accompany.history.VipAccompanyHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job #61 (会员陪跑): today's book with its host, and the past books. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VipAccompanyJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rowOf(list: RecyclerView, text: String): View? {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(list) ?: return null
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        return v
    }

    @Test
    fun todayAccompanyShowsBookAndOpensHistory() {
        TestSession.logIn("13800006101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VipAccompanyActivity.start(from)
        val a = Robolectric.buildActivity(VipAccompanyActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_navbar_title).text.toString() == "今日陪跑" })
        assertEquals("知鸟小编", a.findViewById<TextView>(R.id.tv_vip_accompany_name).text.toString())
        assertEquals("发起共读 12 天", a.findViewById<TextView>(R.id.tv_vip_accompany_desc_during).text.toString())
        assertTrue(TestSession.waitFor { texts(a.window.decorView).contains("被讨厌的勇气") })

        // Today's title opens the book's detail screen.
        a.findViewById<View>(R.id.tv_vip_accompany_today_title).performClick()
        assertEquals("com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity", shadowOf(a).nextStartedActivity?.component?.className)

        a.findViewById<View>(R.id.btn_vip_accompany_history).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(VipAccompanyHistoryActivity::class.java.name, next.component?.className)
        val h = Robolectric.buildActivity(VipAccompanyHistoryActivity::class.java, next).setup().get()
        assertTrue(TestSession.waitFor { texts(h.window.decorView).contains("被讨厌的勇气") })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

        // A past book reopens the accompany screen on that book's date.
        val rv = h.findViewById<RecyclerView>(R.id.rlv_vip_accompany_history)
        val row = rowOf(rv, "被讨厌的勇气")!!
        row.performClick()
        val again = shadowOf(h).nextStartedActivity
        assertEquals(VipAccompanyActivity::class.java.name, again.component?.className)
        val date = again.getStringExtra("intent_info")!!
        assertTrue(date, date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) && texts(row).contains(date))
    }
}
