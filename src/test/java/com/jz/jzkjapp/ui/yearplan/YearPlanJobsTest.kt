package com.jz.jzkjapp.ui.yearplan

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.extension.onKingKongItemClick
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.data
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.objects
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail.CatalogueActivityDetailActivity
import com.jz.jzkjapp.ui.listenvip.clockin.VipClockInActivity
import com.jz.jzkjapp.ui.listenvip.points.VipPointsActivity
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.view.CataloguePlanListView
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** VIP listening plan: the year-plan survey, the plan catalogue, signing up, clocking in and the points. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class YearPlanJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun consent() = TestSession.agree()

    /** Picks [option] on the survey page on screen and goes on with its [button] (下一题 / 完成). */
    private fun answer(a: Activity, option: String, button: String) {
        TestSession.tap(TestSession.rowOf(a.window.decorView, option)!!.findViewById(R.id.tv_item_year_plan_select))
        TestSession.tapText(a.window.decorView, button)
    }

    @Test
    fun surveyAnswersAreSubmittedThenCatalogueOpens() {
        StubServer.reset()
        val key = TestSession.logIn("13800000003").security_key
        // The VIP zone's perk of type 4 (听书计划), as its grid serves it.
        val perk = data("api/vip/vipFront", "security_key=$key").getJSONArray("module").objects().first { it.getString("type") == "4" }
        val a = TestSession.open(YearPlanActivity::class.java, TestSession.startedBy {
            it.onKingKongItemClick(perk.getString("type"), perk.getString("qrcode"), perk.getString("is_servey"), 1) })
        assertTrue(TestSession.waitFor { "晨读小鹿" in TestSession.texts(a) })
        // Tapped before the questions arrive, the page asks to wait (数据加载中): the user taps again.
        assertTrue(TestSession.waitFor {
            if ("下一题" !in TestSession.texts(a)) TestSession.tap(a.findViewById(R.id.btn_year_plan_made))
            TestSession.texts(a).containsAll(listOf("你最想提升哪方面？", "下一题", "家庭教育"))
        })
        answer(a, "家庭教育", "下一题")
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("你每天能听多久？", "完成", "1小时")) })
        answer(a, "1小时", "完成")
        assertTrue(TestSession.waitFor { a.isFinishing })
        val user = TestSession.storedFirst("users", "phone" to "13800000003")!!
        assertEquals("[2,3]", user.getString("survey"))
        assertEquals(1, user.getInt("is_survey"))
        assertEquals(CatalogueActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    /** A survey page the system recreates (a rotation) keeps its question: back from the intro it is there and goes on. */
    @Test
    fun surveyPageSurvivesRecreation() {
        StubServer.reset()
        TestSession.logIn("13800000003")
        val c = Robolectric.buildActivity(YearPlanActivity::class.java).setup()
        val a = c.get()
        assertTrue(TestSession.waitFor {
            if ("下一题" !in TestSession.texts(a)) TestSession.tap(a.findViewById(R.id.btn_year_plan_made))
            TestSession.texts(a).containsAll(listOf("你最想提升哪方面？", "下一题", "家庭教育"))
        })
        val state = Bundle()
        c.pause().stop().saveInstanceState(state).destroy()
        val b = Robolectric.buildActivity(YearPlanActivity::class.java).setup(state).get()
        assertTrue(TestSession.waitFor { "晨读小鹿" in TestSession.texts(b) })
        b.onBackPressed()
        assertTrue(TestSession.waitFor { TestSession.texts(b).containsAll(listOf("你最想提升哪方面？", "下一题", "家庭教育")) })
        answer(b, "家庭教育", "下一题")
        assertTrue(TestSession.waitFor { TestSession.texts(b).containsAll(listOf("你每天能听多久？", "完成", "1小时")) })
    }

    @Test
    fun signUpClockInAndPoints() {
        StubServer.reset()
        val uid = TestSession.logIn("13800000003").user_info!!.user_id.toString()
        val c = TestSession.open(CatalogueActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("4", "", "1", 1) })
        assertTrue(TestSession.waitFor {
            TestSession.texts(c).containsAll(listOf("会员听书打卡·春季", "被讨厌的勇气", "岸见一郎")) && c.findViewById<View>(R.id.viewgroup_ad_banner)?.isShown == true
        })
        // Nothing of the plan listened today yet.
        assertEquals("未学习", c.findViewById<TextView>(R.id.tv_catalogue_study_status).text.toString())
        // 今日收听 lists the plan's own books (its 4本), no other.
        val own = TestSession.storedFirst("lockins", "id" to 1)!!.getJSONArray("books")
        assertEquals((0 until own.length()).map { TestSession.storedFirst("books", "product_id" to own.get(it))!!.getString("name") },
            TestSession.views(c.findViewById(R.id.rlv_catalogue_week_list)).filter { it.id == R.id.tv_item_name && it.isShown }.map { (it as TextView).text.toString() })

        // Not signed up: the banner opens the clock-in activity's page, where a member joins at once.
        TestSession.tap(c.findViewById(R.id.viewgroup_ad_banner))
        val d = TestSession.next(c, CatalogueActivityDetailActivity::class.java)
        assertTrue(TestSession.waitFor { "会员听书打卡·春季" in TestSession.texts(d) })
        TestSession.tap(d.findViewById(R.id.bt_catalogue_activity_detail_join))
        assertTrue(TestSession.waitFor { TestSession.stored("lockin_signups", "user_id" to uid, "lockin_id" to "1").size == 1 })
        assertTrue(d.isFinishing)

        // Having listened today (the player logs it), the member opens the plan in clock-in mode, as the clock-in push
        // (navigate_type 7) does, then its calendar, clocks in and earns the points.
        Http.httpMainService.logPlayProgress(mapOf("product_id" to "101", "product_type" to "1", "book_id" to "101",
            "len" to 600, "position" to 600, "schedule" to "0.5")).blockingFirst()
        // The plan's catalogue, opened again from the VIP zone, reads the day's listen.
        val again = TestSession.open(CatalogueActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("4", "", "1", 1) })
        assertTrue(TestSession.waitFor { again.findViewById<TextView>(R.id.tv_catalogue_study_status)?.text == "今日已学习" })
        val plan = TestSession.open(CatalogueActivity::class.java, Intent(c, CatalogueActivity::class.java)
            .putExtra("key_lockin_id", "1").putExtra("key_is_lockin", 1).putExtra("key_is_lockin_preview", 1))
        assertTrue(TestSession.waitFor { "0/4天" in TestSession.texts(plan) })
        // The day's books show the member's own progress, as whole percent.
        assertTrue("已学50%" in TestSession.texts(plan))
        // The member's own points (none yet), not the activity's.
        assertEquals("0", plan.findViewById<TextView>(R.id.tv_catalogue_study_score).text.toString())
        TestSession.tap(plan.findViewById(R.id.ll_catalogue_calendar))
        val clock = TestSession.next(plan, VipClockInActivity::class.java)
        val button = clock.findViewById<TextView>(R.id.tv_vip_clock_in_btn_title)
        assertTrue(TestSession.waitFor { button.text == "立即打卡" && clock.findViewById<View>(R.id.ll_vip_clock_in_btn).isEnabled })
        // Split-the-bonus: the activity's pool, the days it asks for and the member's days so far.
        val lockin = TestSession.storedFirst("lockins", "id" to 1)!!
        assertEquals("活动时间：${lockin.getString("start_time").replace('-', '.')}-${lockin.getString("end_time").replace('-', '.')}",
            clock.findViewById<TextView>(R.id.tv_vip_clock_in_date).text.toString())
        assertEquals("打卡满${lockin.getInt("bonus_days")}天瓜分${lockin.getString("bonus_pool")}元奖金池，已打卡0天",
            clock.findViewById<TextView>(R.id.divide_bonus_tv).text.toString())
        TestSession.tap(clock.findViewById(R.id.ll_vip_clock_in_btn))
        assertTrue(TestSession.waitFor { button.text == "分享我的学习成果" })
        assertEquals("1", clock.findViewById<TextView>(R.id.tv_vip_clock_in_days_third).text.toString())
        assertEquals("积分：5", clock.findViewById<TextView>(R.id.tv_vip_clock_in_points).text.toString())
        TestSession.tap(clock.findViewById(R.id.tv_vip_clock_in_points))
        // Its first frame (the pages of its tabs) comes before the answer, as on a device.
        val toPoints = shadowOf(clock).nextStartedActivity
        assertEquals(VipPointsActivity::class.java.name, toPoints.component?.className)
        val points = TestSession.openHeld(VipPointsActivity::class.java, toPoints)
        assertTrue(TestSession.waitFor { TestSession.texts(points).containsAll(listOf("今日获得积分：+5", "5")) })
        assertTrue("暂无数据" !in TestSession.texts(points))
        // Ranked among the other members by their clock-in points.
        val members = TestSession.stored("users", "is_vip" to 1).filter { it.getInt("id").toString() != uid.toString() }
        val below = members.count { m -> TestSession.stored("vip_clockins", "user_id" to m.getInt("id")).sumOf { it.getInt("credit") } < 5 }
        assertEquals("超过了${below * 100 / members.size}%的会员", points.findViewById<TextView>(R.id.tv_vip_points_rank).text.toString())
    }

    /** After 立即打卡 in the 打卡日历 the poster opens above its controls: 关闭, 复制链接, 微信好友, 保存图片 and 朋友圈 are whole on screen. */
    @Test
    fun clockInPosterKeepsItsControlsOnScreen() {
        StubServer.reset()
        TestSession.logIn("13800000003")
        Http.getHttpCheckInService().getCheckInSignUpData(hashMapOf("lockin_id" to "1")).blockingFirst()
        Http.httpMainService.logPlayProgress(mapOf("product_id" to "101", "product_type" to "1", "book_id" to "101",
            "len" to 600, "position" to 600, "schedule" to "0.5")).blockingFirst()
        val plan = TestSession.open(CatalogueActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CatalogueActivity::class.java)
            .putExtra("key_lockin_id", "1").putExtra("key_is_lockin", 1).putExtra("key_is_lockin_preview", 1))
        assertTrue(TestSession.waitFor { "0/4天" in TestSession.texts(plan) })
        TestSession.tap(plan.findViewById(R.id.ll_catalogue_calendar))
        val clock = TestSession.next(plan, VipClockInActivity::class.java)
        assertTrue(TestSession.waitFor { clock.findViewById<TextView>(R.id.tv_vip_clock_in_btn_title).text == "立即打卡" && clock.findViewById<View>(R.id.ll_vip_clock_in_btn).isEnabled })
        TestSession.tap(clock.findViewById(R.id.ll_vip_clock_in_btn))
        assertTrue(TestSession.waitFor { (TestSession.dialog(clock, ActivityShareDialog::class.java)?.height ?: 0) > 0 })
        val share = TestSession.dialog(clock, ActivityShareDialog::class.java)!!
        for (word in listOf("关闭", "复制链接", "微信好友", "保存图片", "朋友圈")) {
            val v = TestSession.views(share).first { (it as? TextView)?.text == word }
            val box = Rect()
            assertTrue("$word $box", v.height > 0 && v.getGlobalVisibleRect(box) && box.height() == v.height && box.bottom <= share.rootView.height)
        }
    }

    /** 本月书单's 第一周 counts the plan's own books, and collapsed then re-opened lists just those (not 正面管教). */
    @Test
    fun reopenedWeekListsThePlansBooks() {
        StubServer.reset()
        TestSession.logIn("13800000003")
        Http.httpMainService.logPlayProgress(mapOf("product_id" to "103", "product_type" to "1", "book_id" to "103",
            "len" to 600, "position" to 600, "schedule" to "0.5")).blockingFirst()
        val c = TestSession.open(CatalogueActivity::class.java, TestSession.startedBy { it.onKingKongItemClick("4", "", "1", 1) })
        val week = { TestSession.rowOf(c.window.decorView, "第一周") }
        assertTrue(TestSession.waitFor { week() != null })
        val own = TestSession.storedFirst("lockins", "id" to 1)!!.getJSONArray("books")
        val names = (0 until own.length()).map { TestSession.storedFirst("books", "product_id" to own.get(it))!!.getString("name") }
        assertEquals("已学 1/${names.size} 本", week()!!.findViewById<TextView>(R.id.tv_item_study_plan_progress).text.toString())
        val plan = c.findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list)
        val shown = plan.list[0].week_list!![0].chapters
        TestSession.tapText(week()!!, "收起")
        assertTrue(TestSession.waitFor { "展开" in TestSession.texts(week()) && names[0] !in TestSession.texts(week()) })
        TestSession.tapText(week()!!, "展开")
        // Re-opened, the week lists the chapters the server answers.
        assertTrue(TestSession.waitFor { plan.list[0].week_list!![0].chapters !== shown && week() != null })
        assertEquals(names, TestSession.views(week()!!.findViewById(R.id.rlv_item_study_plan))
            .filter { it.id == R.id.tv_item_name && it.isShown }.map { (it as TextView).text.toString() })
    }
}
