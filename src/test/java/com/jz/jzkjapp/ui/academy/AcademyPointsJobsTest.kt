package com.jz.jzkjapp.ui.academy

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.AcademyJobsTest.Companion.setAcademy
import com.jz.jzkjapp.ui.academy.activity.points.AcademyPointsActivity
import com.jz.jzkjapp.ui.academy.mine.credit.CreditActivity
import com.jz.jzkjapp.ui.academy.peas.detail.PeasDetailMainActivity
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.peas.shop.shop.detail.PeasExchangeDetailActivity
import com.jz.stubserver.StubServer
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.academy.test.detail.TestDetailActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Academy points and credits, and 知豆 tasks and shop, with native graphics as on a phone, where the
 * shop's goods rows decode their title icons.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class AcademyPointsJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** 我的积分 shows the user's points in the academy, which its log adds up to; 我的学分 shows them too, with its check-ins. */
    @Test fun pointsAndCredits() {
        TestSession.logIn()
        setAcademy("651", "6")
        val points = TestSession.openHeld(AcademyPointsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AcademyPointsActivity::class.java))
        val number = points.findViewById<TextView>(R.id.tv_academy_points_number)
        val members = TestSession.stored("academy_members", "product_id" to 651)
        val mine = members.first { it.getInt("user_id") == 1 }.getInt("credit")
        assertTrue(TestSession.waitFor { number.text == "$mine" })
        assertEquals(mine, TestSession.stored("points_log", "user_id" to 1, "product_id" to 651).sumOf { it.getString("point").toInt() })
        assertEquals("今日获得积分：+0", points.findViewById<TextView>(R.id.tv_academy_points_today_number).text.toString())
        // Ranked by points in the academy among its members (one above each member with more).
        assertEquals("${1 + members.count { it.getInt("credit") > mine }}", points.findViewById<TextView>(R.id.tv_academy_points_rank).text.toString())

        val credit = Robolectric.buildActivity(CreditActivity::class.java).setup().get()
        val earned = TestSession.storedFirst("academy_members", "user_id" to 1, "product_id" to 651)!!.getInt("credit")
        assertTrue(TestSession.waitFor { credit.findViewById<TextView>(R.id.tv_deposit_cur).text == "${earned}分" })
        assertEquals("*学分可兑换知豆", credit.findViewById<TextView>(R.id.tv_credit_tips).text.toString())
        // 已获得 lists the academy's check-ins.
        assertTrue(TestSession.waitFor { "坚毅-第1课 什么是坚毅" in TestSession.texts(credit) })
    }

    /** The 打卡日历 link opens the activity check-in page; its button, worded for this week's test, opens the test. */
    @Test fun activityClockIn() {
        val uid = TestSession.logInRefreshed(TestSession.freshPhone("135")).user_info.user_id
        setAcademy("651", "6")
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "academy-clock-in"))
        try {
            d.launch("jzkjapp://jzkjappkey/jzacademycanlendar?product_id=651&product_type=6")
            d.run(settleMs = 20_000, maxMs = 30_000) { (d.find("tv_academy_activity_clock_in_btn_title") as? TextView)?.text == "周测完成即可打卡" }
            assertTrue("the link ended on ${d.top}", d.top is AcademyActivityClockInActivity)
            assertTrue(d.find("ll_academy_activity_clock_in_btn")!!.height > 0)
            // 活动时间 is the academy's start to end.
            val ac = TestSession.storedFirst("academies", "product_id" to 651)!!
            val day = { k: String -> java.text.SimpleDateFormat("yyyy.MM.dd").format(java.util.Date(ac.getLong(k) * 1000)) }
            assertEquals("活动时间：${day("start_time")}-${day("end_time")}", (d.find("tv_academy_activity_clock_in_date") as TextView).text.toString())
            d.run(settleMs = 1_000, maxMs = 1_000)  // the app ignores a tap within 500 ms of the last one
            assertTrue(d.tap("ll_academy_activity_clock_in_btn"))
            d.run(settleMs = 3_000, maxMs = 10_000) { d.top is AcademyTestHomeActivity }
            assertTrue("the button opened ${d.top}", d.top is AcademyTestHomeActivity)
            // Today's test holds today's chapter's questions: answered and handed in, its score is stored.
            d.run(settleMs = 1_000, maxMs = 1_000)
            assertTrue(d.tap("tv_test_home_goto_test"))
            d.run(settleMs = 3_000, maxMs = 10_000) { d.top is TestDetailActivity }
            val answers = d.find("rlv_test_detail_answer") as RecyclerView
            for (pick in listOf(1, 0)) {
                d.run(settleMs = 600, maxMs = 5_000) { answers.findViewHolderForAdapterPosition(pick) != null }
                answers.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
                assertTrue(d.tap("tv_test_detail_next"))
            }
            d.run(settleMs = 2_000, maxMs = 10_000) { d.top is TestResultActivity }
            assertEquals(100, TestSession.storedFirst("academy_test_results", "user_id" to uid, "chapter_id" to 7013)!!.getInt("score"))
        } finally { d.close() }

        // The handed-in test checked today in, once: the button is gone, and the check-in task's row offers the
        // points, which 我的积分 counts once claimed.
        val page = TestSession.open(AcademyActivityClockInActivity::class.java)
        assertTrue(TestSession.waitFor { "领取积分" in TestSession.texts(page) })
        assertTrue(TestSession.waitFor { page.findViewById<View>(R.id.ll_academy_activity_clock_in_btn).visibility == View.GONE })
        assertEquals(1, TestSession.stored("academy_checkins", "user_id" to uid).size)
        TestSession.tapText(page.window.decorView, "领取积分")
        assertTrue(TestSession.waitFor { TestSession.stored("points_log", "user_id" to uid).size == 1 })
        // The claim's dialog is a card: the points and the task on its own background.
        assertTrue(TestSession.waitFor { TestSession.dialog(page, ViewDialog::class.java) != null })
        val got = TestSession.dialog(page, ViewDialog::class.java)!!.findViewById<TextView>(R.id.tv_dialog_academy_get_points_points)
        assertEquals("5", got.text.toString())
        assertTrue((got.parent as View).background != null)
        val points = TestSession.openHeld(AcademyPointsActivity::class.java, Intent(page, AcademyPointsActivity::class.java))
        assertTrue(TestSession.waitFor { points.findViewById<TextView>(R.id.tv_academy_points_number).text == "5" })
        // The claim adds no credit of its own: the clock-in's 5 is the one figure.
        assertEquals(5, TestSession.storedFirst("users", "id" to uid)!!.getInt("credit"))
    }

    /**
     * The 知豆 shop opened on its shop tab shows the user's beans and the goods of the first tab; the blind box
     * plays its animation and then shows the prize the box gave.
     */
    @Test fun peasShop() {
        TestSession.logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PeasShopMainActivity::class.java).putExtra("intent_position", 1)
        val shop = Robolectric.buildActivity(PeasShopMainActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { "5元无门槛券" in TestSession.texts(shop) })
        assertTrue(TestSession.texts(shop).toString(), TestSession.texts(shop).any { it.contains("860") })
        TestSession.tap(shop.findViewById<View>(R.id.tv_peas_shop_main_blind_box))
        assertTrue(TestSession.waitFor(20_000) { shop.supportFragmentManager.fragments.any { it is ViewDialog } })
        val won = TestSession.storedFirst("peas_records", "user_id" to 1, "sy_type" to 2)!!.getString("goods_id")
        val prize = shop.supportFragmentManager.fragments.first { it is ViewDialog }.requireView()
        assertTrue(TestSession.texts(prize).contains(TestSession.storedFirst("peas_goods", "id" to won)!!.getString("name")))
        // One box a day: the shop, opened again, says so.
        val again = Robolectric.buildActivity(PeasShopMainActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(again).any { it.contains("860") || it.contains("810") } })
        TestSession.tap(again.findViewById<View>(R.id.tv_peas_shop_main_blind_box))
        assertEquals("每天只能抽一次盲盒哦", TestSession.toast())
    }

    /** The shop's bean count opens the 知豆 history, whose rows give each change in 知豆. */
    @Test fun peasHistoryRowsCountBeans() {
        TestSession.logIn()
        val shop = Robolectric.buildActivity(PeasShopMainActivity::class.java).setup().get()
        TestSession.tap(shop.findViewById<View>(R.id.tv_peas_shop_main_number))
        val history = TestSession.next(shop, PeasDetailMainActivity::class.java)
        assertTrue(TestSession.waitFor { history.findViewById<RecyclerView>(R.id.rlv_peas_detail_list)?.let { TestSession.rowOf(TestSession.laidOut(it), "每日签到") } != null })
        val row = TestSession.texts(TestSession.rowOf(history.findViewById(R.id.rlv_peas_detail_list), "每日签到"))
        assertTrue(row.toString(), "+5" in row && "知豆" in row)
    }

    /** A task still to do offers 去完成, which leads to where it is done: 每日签到 to the check-in centre. */
    @Test fun peasTaskToDoLeadsToItsPlace() {
        TestSession.logIn(TestSession.freshPhone("134"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PeasShopMainActivity::class.java).putExtra("intent_position", 1)
        val shop = Robolectric.buildActivity(PeasShopMainActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { shop.findViewById<RecyclerView>(R.id.rlv_peas_assignment)?.let { TestSession.rowOf(TestSession.laidOut(it), "每日签到") } != null })
        val go = TestSession.rowOf(shop.findViewById(R.id.rlv_peas_assignment), "每日签到")!!.findViewById<TextView>(R.id.btn_item_peas_assignment)
        assertEquals("去完成", go.text.toString())
        assertTrue(go.isEnabled)
        TestSession.tap(go)
        assertEquals(CheckInCenterActivity::class.java.name, org.robolectric.Shadows.shadowOf(shop).nextStartedActivity?.component?.className)
    }

    /** Checking in at the centre that 每日签到's 去完成 opens does the task: it reads 已完成 and its 知豆 are added. */
    @Test fun checkInDoesTheCheckInTask() {
        val uid = TestSession.logIn(TestSession.freshPhone("134")).user_info!!.user_id
        val intent = Intent(RuntimeEnvironment.getApplication(), PeasShopMainActivity::class.java).putExtra("intent_position", 1)
        val shop = Robolectric.buildActivity(PeasShopMainActivity::class.java, intent).setup()
        val go = { TestSession.rowOf(TestSession.laidOut(shop.get().findViewById<RecyclerView>(R.id.rlv_peas_assignment)), "每日签到")
            ?.findViewById<TextView>(R.id.btn_item_peas_assignment) }
        assertTrue(TestSession.waitFor { go()?.text == "去完成" })
        val beans = TestSession.storedFirst("users", "id" to uid)!!.optInt("beans")
        TestSession.tap(go()!!)
        val centre = Robolectric.buildActivity(CheckInCenterActivity::class.java, org.robolectric.Shadows.shadowOf(shop.get()).nextStartedActivity).setup().get()
        assertTrue(TestSession.waitFor { centre.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        TestSession.tap(centre.findViewById(R.id.tv_check_in_center_check_in))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("checkins", "user_id" to uid) != null })
        shop.pause().resume()
        assertTrue(TestSession.waitFor { go()?.text == "已完成" })
        assertEquals(beans + 5, TestSession.storedFirst("users", "id" to uid)!!.getInt("beans"))
    }

    /** The 知豆 package (知豆套餐) costs the price the shop shows for it, not its goods' prices added up. */
    @Test fun peasPackageCostsItsShownPrice() {
        StubServer.reset()
        val uid = TestSession.logIn().user_info!!.user_id
        val shop = Robolectric.buildActivity(PeasShopMainActivity::class.java).setup().get()
        val price = shop.findViewById<TextView>(R.id.tv_peas_shop_main_peas)
        assertTrue(TestSession.waitFor { price.text.isNotEmpty() })
        val before = TestSession.storedFirst("users", "id" to uid)!!.getInt("beans")
        TestSession.tap(shop.findViewById<View>(R.id.tv_peas_shop_main_exchange))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("users", "id" to uid)!!.getInt("beans") != before })
        assertEquals(before - price.text.toString().toInt(), TestSession.storedFirst("users", "id" to uid)!!.getInt("beans"))
    }

    /** Exchanging a book for 知豆 gives the user the book, and its page then offers 进入学习. */
    @Test fun peasExchangeGivesTheBook() {
        StubServer.reset()
        val uid = TestSession.logIn("13800000003").user_info!!.user_id   // 300 知豆, no 非暴力沟通
        val a = Robolectric.buildActivity(PeasExchangeDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PeasExchangeDetailActivity::class.java).putExtra("intent_id", "2")).setup().get()
        val bar = a.findViewById<BottomView>(R.id.btn_peas_exchange_detail_exchange)
        val btn = bar.getBtn()
        assertTrue(TestSession.waitFor { btn.text == "立即兑换" })
        TestSession.tap(bar)
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.tv_dialog_tips_confirm) != null } })
        a.supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(R.id.tv_dialog_tips_confirm) }.performClick()
        assertTrue(TestSession.waitFor { btn.text == "进入学习" })
        assertTrue(TestSession.storedFirst("purchases", "user_id" to uid, "product_id" to 102) != null)
        assertEquals(0, TestSession.storedFirst("users", "id" to uid)!!.getInt("beans"))
    }
}
