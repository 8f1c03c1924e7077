package com.jz.jzkjapp.ui.main.plan

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.plan.studyplan.first.StudyPlanFirstStepFragment
import com.jz.jzkjapp.ui.main.plan.studyplan.home.StudyPlanHomeFragment
import com.jz.jzkjapp.ui.main.purchased.list.PurchasedListFragment
import com.jz.jzkjapp.widget.dialog.StudyPlanCalendarDialog
import com.jz.jzkjapp.widget.dialog.StudyPlanScoreDetailDialog
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.ui.adapter.StudyPlanHomeCalendarAdapter
import com.jz.jzkjapp.ui.main.plan.stamp.MineStudyStampActivity
import com.jz.jzkjapp.ui.main.plan.stamp.period.MineStampPeriodActivity
import com.jz.jzkjapp.ui.main.plan.target.MineTargetActivity
import com.jz.jzkjapp.widget.dialog.share.MineStampPeriodShareDialog
import org.robolectric.Shadows.shadowOf
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Study-centre tab jobs: recent learning and purchased items, the study plan. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class StudyCentreJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun setUp() = TestSession.agree()

    /** Every fragment added under [fm], depth first. */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    private inline fun <reified T : Fragment> MainActivity.find(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /** The study-centre tab has the pages 最近学习 / 我的已购; 我的已购 lists the purchases, newest first. */
    @Test
    fun studyCentreTabListsPurchases() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val main = TestSession.mainActivity()
        TestSession.tap(main.findViewById(R.id.tab_main_purchased))
        assertTrue(TestSession.waitFor { main.find<StudyPLanMainFragment>() != null })
        val tabs = main.findViewById<View>(R.id.tab_study_plan_main)
        assertTrue(TestSession.texts(tabs).toString(), TestSession.texts(tabs).containsAll(listOf("最近学习", "我的已购")))

        TestSession.tapText(tabs, "我的已购")
        assertEquals(1, main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_study_plan_main).currentItem)
        assertTrue(TestSession.waitFor { main.find<PurchasedListFragment>()?.list?.isNotEmpty() == true })
        val bought = main.find<PurchasedListFragment>()!!
        assertEquals(listOf("小王子", "非暴力沟通", "高效学习方法20讲", "知鸟年卡会员"), bought.list.map { it.name })
        val list = bought.requireView().findViewById<RecyclerView>(R.id.rlv_purchased)
        TestSession.laidOut(list)
        val shown = TestSession.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("小王子", "非暴力沟通", "高效学习方法20讲")))
    }

    /** A user without a plan gets the first-step page; "generate" creates the plan, after which the plan's home page shows. */
    @Test
    fun studyPlanIsCreatedThenShown() {
        val uid = TestSession.logIn(TestSession.freshPhone("135")).user_info.user_id.toString()
        val main = TestSession.mainActivity()
        TestSession.tap(main.findViewById(R.id.tab_main_purchased))
        assertTrue(TestSession.waitFor { main.find<StudyPlanFirstStepFragment>() != null })
        val first = main.find<StudyPlanFirstStepFragment>()!!
        TestSession.tap(first.requireView().findViewById(R.id.btn_study_plan_first_step_next))
        assertTrue(TestSession.waitFor { TestSession.stored("study_plans", "user_id" to uid).isNotEmpty() })
        assertTrue(TestSession.waitFor(3_000) {
            first.requireView().findViewById<View>(R.id.anim_study_first_step_loading).visibility == View.VISIBLE })

        // A camp bought: its lessons fill the plan's list.
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1))
            .blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))

        // Back on the tab later, the plan's index says the plan exists: its home page shows.
        val again = TestSession.mainActivity()
        TestSession.tap(again.findViewById(R.id.tab_main_purchased))
        assertTrue(TestSession.waitFor { again.find<StudyPlanHomeFragment>() != null })
        val home = again.find<StudyPlanHomeFragment>()!!.requireView()
        assertTrue(TestSession.waitFor { home.findViewById<TextView>(R.id.tv_study_plan_home_title).text.isNotEmpty() })
        assertEquals("第0天", home.findViewById<TextView>(R.id.tv_study_plan_home_title).text.toString())
        // The day title (its tap opens the calendar) sits above the lessons' list, on screen.
        val title = home.findViewById<TextView>(R.id.tv_study_plan_home_title)
        assertTrue("the day title is off screen", title.height > 0 && title.bottom <= home.height)
        // The day strip shows today's day of the month; the title's tap opens the month calendar across the screen,
        // its month row above the days.
        assertTrue(TestSession.texts(home).contains(String.format("%02d", java.util.Calendar.getInstance().get(java.util.Calendar.DATE))))
        TestSession.tap(title)
        assertTrue(TestSession.waitFor { again.find<StudyPlanCalendarDialog>() != null })
        val cal = again.find<StudyPlanCalendarDialog>()!!.requireView()
        TestSession.waitFor(1_000) { false }
        val days = cal.findViewById<View>(R.id.cal_view_dialog_study_plan_calendar)
        assertTrue("the calendar is cramped: ${days.width}", days.width == home.width)
        assertTrue(cal.findViewById<View>(R.id.tv_dialog_study_plan_calendar_month).bottom <= days.top)
        // Nothing of the plan learnt yet: no grade.
        assertEquals("评分：暂无", home.findViewById<TextView>(R.id.tv_study_plan_home_score).text.toString())
        // The day strip stands on screen; the grade's ? opens its help with a close icon that draws.
        val strip = home.findViewById<View>(R.id.rlv_study_plan_home_calendar)
        assertTrue("the day strip is off screen", strip.height > 0 && strip.bottom <= home.height)
        TestSession.tap(home.findViewById(R.id.iv_study_plan_home_score_question))
        assertTrue(TestSession.waitFor { again.find<StudyPlanScoreDetailDialog>() != null })
        assertTrue(again.find<StudyPlanScoreDetailDialog>()!!.requireView()
            .findViewById<android.widget.ImageView>(R.id.iv_dialog_study_plan_score_detail_close).drawable != null)
    }

    /**
     * A plan made 8 days ago with one day learnt in its first week: that week's summary opens and the 知豆 it
     * earned (10 a day) pop up; the strip shows the plan's current week, and a day picked in it gets that day's page.
     */
    @Test
    fun studyPlanWeekEndsAndPickedDayLoads() {
        StubServer.reset()
        TestSession.logIn("13800000003")
        val beans = TestSession.storedFirst("users", "id" to 3)!!.getInt("beans")
        val main = TestSession.mainActivity()
        TestSession.tap(main.findViewById(R.id.tab_main_purchased))
        assertTrue(TestSession.waitFor { main.find<ViewDialog>() != null })
        assertTrue(TestSession.texts(main.find<ViewDialog>()!!.view).toString(), TestSession.texts(main.find<ViewDialog>()!!.view).contains("10"))
        assertEquals(beans + 10, TestSession.storedFirst("users", "id" to 3)!!.getInt("beans"))
        assertEquals(MineStampPeriodActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        val strip = main.find<StudyPlanHomeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar)
        val days = { (strip.adapter as StudyPlanHomeCalendarAdapter).data }
        val yesterday = java.time.LocalDate.now().minusDays(1)
        assertEquals(listOf(7, yesterday.dayOfMonth, 1), listOf(days().size, days()[0].date.toInt(), days()[1].is_today))
        val before = days()[0]
        TestSession.tap(TestSession.laidOut(strip).findViewHolderForAdapterPosition(0)!!.itemView)
        // The page that comes back is that day's: its day stays picked.
        assertTrue(TestSession.waitFor { days()[0] !== before })
        assertTrue(days()[0].isCheck)
    }

    /**
     * The page of the ended plan week: the plan's grade as a picture (a camp lesson learnt), the week's days under
     * 一…七 in one row, 本次共打卡 reached by scrolling, and a worded share button that opens the share panel.
     */
    @Test
    fun studyPlanPeriodPageShowsGradeWeekAndShare() {
        StubServer.reset()
        TestSession.logIn("13800000003")
        Http.httpMainService.logPlayProgress(hashMapOf("product_id" to "501", "product_type" to "5", "book_id" to "5011", "len" to "60"))
            .blockingFirst()
        // The page as the plan's home opens it once the week has ended (see studyPlanWeekEndsAndPickedDayLoads).
        val plan = TestSession.storedFirst("study_plans", "user_id" to 3)!!.getString("id")
        val page = TestSession.open(MineStampPeriodActivity::class.java, TestSession.startedBy { MineStampPeriodActivity.start(it, plan) })
        val screen = page.window.decorView
        val grade = page.findViewById<android.widget.ImageView>(R.id.iv_viewgroup_mine_stamp_period_score)
        assertTrue(TestSession.waitFor { grade.drawable is android.graphics.drawable.BitmapDrawable })
        val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) } }
        val (mon, sun) = listOf("一", "七").map { TestSession.viewWithText(screen, it)!! }
        assertTrue(at(mon)[1] == at(sun)[1] && at(sun)[0] > at(mon)[0])
        val foot = page.findViewById<TextView>(R.id.tv_foot_study_time)
        (page.findViewById<View>(R.id.view_activity_mine_stamp_period).parent as View).scrollTo(0, 10_000)
        TestSession.frame()
        assertTrue(foot.text.startsWith("本次共打卡") && at(foot)[1] >= 0 && at(foot)[1] + foot.height <= screen.height)
        // The poster is the ended first week's: the seed's day 6 ago counts, today's listen (next week) does not.
        assertEquals("本次共打卡 1 天", foot.text.toString())
        assertTrue(TestSession.texts(screen).contains("学习  1  天"))

        TestSession.tapText(page.findViewById(R.id.ll_activity_mine_stamp_period_share), "分享海报")
        assertTrue(TestSession.waitFor { TestSession.dialog(page, MineStampPeriodShareDialog::class.java) != null })
        val sheet = TestSession.dialog(page, MineStampPeriodShareDialog::class.java)!!
        assertEquals(listOf("微信好友", "朋友圈", "保存图片", "关闭"), TestSession.texts(sheet))
        // The sheet shows the period's poster, and 保存图片 puts it in the gallery.
        val poster = sheet.findViewById<android.widget.ImageView>(R.id.iv_share)
        assertTrue(TestSession.waitFor { poster.drawable is android.graphics.drawable.BitmapDrawable && poster.visibility == View.VISIBLE })
        TestSession.tap(sheet.findViewById(R.id.lly_share_dialog_save_image))
        assertTrue(TestSession.waitFor { shadowOf(page.contentResolver).insertStatements
            .any { it.uri == android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI } })
    }

    /** 总目标进程's 加入学习群 opens 学习印记 with its title bar and the plan's card; the card opens its period page. */
    @Test
    fun studyStampPageListsThePlan() {
        StubServer.reset()
        TestSession.logIn("13800000003")
        val target = TestSession.open(MineTargetActivity::class.java)
        TestSession.tap(target.findViewById(R.id.tv_activity_mine_plan_group))
        val stamp = TestSession.next(target, MineStudyStampActivity::class.java)
        val list = stamp.findViewById<RecyclerView>(R.id.rv_activity_mine_stamp)
        assertTrue(TestSession.waitFor { TestSession.texts(list).contains("我的学习规划") })
        assertTrue(TestSession.texts(stamp).containsAll(listOf("返回", "学习印记")))
        TestSession.tap(TestSession.laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(MineStampPeriodActivity::class.java.name, shadowOf(stamp).nextStartedActivity?.component?.className)
    }
}
