/*
 * Checks the purchased screen against the stub server. After a login, the purchased fragment is
 * attached to a bare activity, and the test waits for the expected purchases. It then taps the
 * membership row and checks which screen starts, and finally taps the last kind tag to narrow the
 * list. The names are read from a list fragment found among the child fragments of the activity's
 * fragments, so the test depends on that nesting.
 */
package com.jz.jzkjapp.ui.main.purchased

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.purchased.list.PurchasedListFragment
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 我的已购: a kind tag above the list narrows it to the purchases of that kind. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class PurchasedTagJobsTest {
    /**
     * Runs once for the class before any test; each test resets the stub itself.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun kindTagFiltersPurchases() {
        // Resetting before the login keeps changes made by earlier tests out of the four expected
        // rows.
        StubServer.reset()
        TestSession.logIn("13800000001")
        val a = TestSession.open(FragmentActivity::class.java)
        // commitNow attaches the fragment at once, so its views can be looked up right after.
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, PurchasedFragment.newInstance()).commitNow()
        // Returns null until the list fragment exists and has a list, so the comparison below
        // stays false instead of throwing.
        fun bought() = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PurchasedListFragment>().firstOrNull()?.list?.map { it.name }
        // List equality, so the order of the rows counts too.
        assertTrue(TestSession.waitFor { bought() == listOf("小王子", "非暴力沟通", "高效学习方法20讲", "知鸟年卡会员") })
        // The membership row opens the member's listening plan (this member did the survey: its catalogue).
        TestSession.tap(TestSession.rowOf(a.findViewById(R.id.rlv_purchased), "知鸟年卡会员")!!)
        assertEquals(CatalogueActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)

        // The tags: 全部, 训练营, 书院, 课程, 听书, 电子书.
        val tags = a.findViewById<RecyclerView>(R.id.rlv_purchased_tags)
        // Position 5 is the sixth tag; findViewHolderForAdapterPosition gives null for a position
        // with no bound row, hence the scroll and the wait.
        tags.scrollToPosition(5)
        assertTrue(TestSession.waitFor { tags.findViewHolderForAdapterPosition(5) != null })
        TestSession.tap(tags.findViewHolderForAdapterPosition(5)!!.itemView)
        // The message prints the last list seen if only 小王子 never remains.
        assertTrue(bought().toString(), TestSession.waitFor { bought() == listOf("小王子") })
    }
}
