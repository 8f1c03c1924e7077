package com.jz.jzkjapp.ui.jzvip.accompany

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.jzvip.accompany.fragment.VipAccompanyLearnStageFragment
import com.jz.jzkjapp.ui.jzvip.accompany.rank.VipAccompanyStageRankActivity
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** VIP accompany, growth level: "查看全部" of the learn-stage tab opens the full ranking of the stage. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class VipAccompanyRankJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    @Test fun stageRankingOpensUserPage() {
        StubServer.reset()   // the seed's growth scores and user names, and a new user without listening
        TestSession.logIn("13800006201")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VipAccompanyActivity.start(from)
        val a = Robolectric.buildActivity(VipAccompanyActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val more = { a.supportFragmentManager.fragments.filterIsInstance<VipAccompanyLearnStageFragment>().firstOrNull()
            ?.view?.findViewById<View>(R.id.tv_vip_accompany_learn_stage_more) }
        assertTrue(TestSession.waitFor { more()?.visibility == View.VISIBLE })
        more()!!.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(VipAccompanyStageRankActivity::class.java.name, next?.component?.className)

        val r = Robolectric.buildActivity(VipAccompanyStageRankActivity::class.java, next).setup().get()
        fun text(v: View?, id: Int) = v?.findViewById<TextView>(id)?.text?.toString()
        val list = r.findViewById<RecyclerView>(R.id.rlv_vip_accompany_stage_rank_list)
        // Both answers shown: my stage, and a ranked user in the list's first row (until the list comes, that row is
        // the empty view).
        assertTrue(TestSession.waitFor { text(list.getChildAt(0), R.id.tv_item_vip_accompany_stage_list_name) != null &&
            !text(r.window.decorView, R.id.tv_vip_accompany_stage_rank_my_stage).isNullOrEmpty() })
        assertEquals("成长等级", text(r.window.decorView, R.id.tv_navbar_title))
        // A new user has no listening yet: the first stage, and score 0 hides the stage panel under its name.
        assertEquals("启蒙", text(r.window.decorView, R.id.tv_vip_accompany_stage_rank_my_stage))
        assertEquals(View.GONE, r.findViewById<View>(R.id.cl_vip_accompany_stage_view_root).visibility)
        // Ranked by growth value: the seed's top user first.
        val top = list.getChildAt(0)
        assertEquals("林间读书人", text(top, R.id.tv_item_vip_accompany_stage_list_name))
        assertEquals("成长值 12", text(top, R.id.tv_item_vip_accompany_stage_list_score))

        // Yesterday's ranking: the tapped tab is disabled, the other enabled, and the list shows yesterday's scores.
        r.findViewById<View>(R.id.btn_vip_accompany_state_rank_yesterday).performClick()
        assertFalse(r.findViewById<View>(R.id.btn_vip_accompany_state_rank_yesterday).isEnabled)
        assertTrue(r.findViewById<View>(R.id.btn_vip_accompany_state_rank_today).isEnabled)
        assertTrue(TestSession.waitFor { text(list.getChildAt(0), R.id.tv_item_vip_accompany_stage_list_name) == "晨读小鹿" })
        assertEquals("成长值 9", text(list.getChildAt(0), R.id.tv_item_vip_accompany_stage_list_score))

        // A ranked user opens that user's home page.
        TestSession.tap(list.getChildAt(0).findViewById(R.id.ll_item_vip_accompany_stage_list_user_root))
        val page = shadowOf(r).nextStartedActivity
        assertEquals(TAHomePageActivity::class.java.name, page?.component?.className)
        assertEquals("3", page.getStringExtra("intent_user_id"))
    }

    /** 成长等级 with 昨日 chosen: a pull-to-refresh of the screen keeps yesterday's ranking. */
    @Test fun yesterdayRankingStaysOnRefresh() {
        StubServer.reset()
        TestSession.logIn(TestSession.freshPhone("137"))
        val a = TestSession.open(VipAccompanyActivity::class.java, TestSession.startedBy { VipAccompanyActivity.start(it) })
        TestSession.tapText(a.window.decorView, "成长等级")
        fun top() = a.findViewById<RecyclerView>(R.id.rlv_vip_accompany_learn_stage_list)?.findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<TextView>(R.id.tv_item_vip_accompany_stage_list_name)?.text?.toString()
        assertTrue(TestSession.waitFor { top() == "林间读书人" })
        TestSession.tap(a.findViewById(R.id.btn_vip_accompany_learn_state_yesterday))
        assertTrue(TestSession.waitFor { top() == "晨读小鹿" })
        assertTrue(a.findViewById<RefreshLayout>(R.id.refresh_vip_accompany).autoRefresh())
        assertFalse(TestSession.waitFor(3_000) { top() == "林间读书人" })
        assertEquals("晨读小鹿", top())
        assertFalse(a.findViewById<View>(R.id.btn_vip_accompany_learn_state_yesterday).isEnabled)
    }

    /** 成长等级 lists the day's whole ranking: its last user's row lies inside the list. */
    @Test fun stagePageShowsWholeRanking() {
        StubServer.reset()
        TestSession.logIn(TestSession.freshPhone("137"))
        val a = TestSession.open(VipAccompanyActivity::class.java, TestSession.startedBy { VipAccompanyActivity.start(it) })
        TestSession.tapText(a.window.decorView, "成长等级")
        val list = { a.findViewById<RecyclerView>(R.id.rlv_vip_accompany_learn_stage_list) }
        fun last() = list()?.findViewHolderForAdapterPosition(2)?.itemView
        val whole = TestSession.waitFor { last()?.findViewById<TextView>(R.id.tv_item_vip_accompany_stage_list_score)?.text?.toString() == "成长值 6" &&
            last()!!.bottom <= list()!!.height }
        assertTrue("last row ${last()?.bottom} in a list ${list()?.height} high", whole)
    }
}
