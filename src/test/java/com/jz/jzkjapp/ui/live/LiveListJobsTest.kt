package com.jz.jzkjapp.ui.live

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.live.topic.list.LiveProgramListActivity
import com.jz.jzkjapp.ui.live.topic.detail.LiveTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.common.CommonListSelectDialog
import com.jz.jzkjapp.widget.view.calendar.LiveProgramListMonthView
import com.haibin.calendarview.CalendarView
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.ui.live.list.LiveListActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Browse the live classes (header, status tabs, rows) and book a reminder for an upcoming one. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class LiveListJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test fun liveListShowsHeaderTabsAndBooksAReminder() {
        StubServer.reset()
        val user = TestSession.logIn("13800003401")
        val a = Robolectric.buildActivity(LiveListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveListActivity::class.java)).setup().get()
        val root = a.window.decorView
        // The header shows the live that is on now, with its learners and the enter button.
        assertTrue(TestSession.waitFor { TestSession.texts(root).contains("共读《人类简史》") })
        assertTrue(TestSession.texts(root).toString(), TestSession.texts(root).containsAll(listOf("356人在学习", "立即进入")))
        // The living tab's row shows its title beside its cover, on screen under the tabs.
        assertTrue(TestSession.waitFor { find(root) { it.id == R.id.tv_item_live_name && it.isShown } != null })
        TestSession.frame()
        val name = find(root) { it.id == R.id.tv_item_live_name && it.isShown }!!
        assertTrue("the row's title is pushed down", name.top < (name.parent as View).findViewById<View>(R.id.iv_item_live_icon).bottom &&
            IntArray(2).also(name::getLocationOnScreen)[1] + name.height <= root.height)
        // Tabs carry the server's counts: one living, one upcoming, one finished.
        assertTrue(TestSession.waitFor { TestSession.texts(root).any { it.endsWith("(1)") } })
        // The upcoming tab lists live 901 with its booking button; tapping it books the live.
        a.findViewById<com.jz.jzkjapp.widget.view.CommonTabViewpager>(R.id.view_pager).curPage = 1
        assertTrue(TestSession.waitFor { find(root) { it is TextView && it.text == "如何陪孩子度过叛逆期" } != null })
        val operate = operateOf(root, "如何陪孩子度过叛逆期")!!
        assertEquals("提醒", operate.text.toString())
        assertTrue(operate.performClick())
        assertTrue(TestSession.waitFor { TestSession.stored("bookings").any {
            it.optString("live_id") == "901" && it.optString("user_id") == user.user_info?.user_id.toString() } })
        // The row turns to "enter" and a second tap goes to the live router instead of booking again.
        assertTrue(TestSession.waitFor { operateOf(root, "如何陪孩子度过叛逆期")?.text.toString() == a.getString(R.string.live_enter) })
        operateOf(root, "如何陪孩子度过叛逆期")!!.performClick()
        assertEquals("com.jz.jzkjapp.ui.live.base.SwitchLiveActivity", shadowOf(a).nextStartedActivity.component?.className)
        // Opened again, the row counts the bookings the store holds (the seed's and this one).
        val again = Robolectric.buildActivity(LiveListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveListActivity::class.java)).setup().get()
        again.findViewById<com.jz.jzkjapp.widget.view.CommonTabViewpager>(R.id.view_pager).curPage = 1
        assertTrue(TestSession.waitFor { "2人已预约" in TestSession.texts(again) })
        // The living header opens the portrait room of live 902 (view_mode 2).
        a.findViewById<View>(R.id.live_list_enter_tv).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(LivePortraitActivity::class.java.name, next.component?.className)
        assertEquals("902", next.getStringExtra("intent_id"))

        // The programme list (home 直播) shows the day's lives on screen (one of 901 and 902 starts today at any hour),
        // its calendar folded until asked for.
        val todays = TestSession.stored("lives").first { it.getString("start_time").startsWith("%tF".format(java.util.Calendar.getInstance())) }.getString("name")
        val program = TestSession.open(LiveProgramListActivity::class.java)
        assertTrue(TestSession.waitFor { todays in TestSession.texts(program) })
        TestSession.frame()
        val live = TestSession.viewWithText(program.window.decorView, todays)!!
        assertTrue("the programme is off screen", IntArray(2).also(live::getLocationOnScreen)[1] + live.height <= program.window.decorView.height)
        assertEquals(View.GONE, program.findViewById<View>(R.id.cl_activity_live_program_list_calendar_root).visibility)

        // Unfolded, the calendar marks the days with lives: a tap on a day's cell lists that day and folds it again.
        fun tapDay(day: java.util.Calendar) {
            program.findViewById<View>(R.id.v_live_program_list_calendar_btn).performClick()
            TestSession.frame()
            if (day.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
                program.findViewById<View>(R.id.month_pre_iv).performClick()
                assertTrue(TestSession.waitFor { program.findViewById<TextView>(R.id.month_title_tv).text.endsWith("%tm 月".format(day)) })
            }
            val month = program.findViewById<CalendarView>(R.id.cv_live_list).monthViewPager.getCurrentView() as LiveProgramListMonthView
            month.draw(Canvas(Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)))
            val cell = day.get(java.util.Calendar.DAY_OF_MONTH) - 1 +
                (day.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }.get(java.util.Calendar.DAY_OF_WEEK) - 1
            // Its mark comes with the month's lives, which the app asks for apart from the list.
            val items = com.haibin.calendarview.MonthView::class.java.getDeclaredField("mItems").apply { isAccessible = true }
            assertTrue("the day is not marked", TestSession.waitFor { (items.get(month) as List<*>).let { (it[cell] as com.haibin.calendarview.Calendar).hasScheme() } })
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                month.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cell % 7 + 0.5f) * month.width / 7, (cell / 7 + 0.5f) * month.height / 6, 0))
            assertTrue("a day with lives did not take the tap", TestSession.waitFor {
                program.findViewById<View>(R.id.cl_activity_live_program_list_calendar_root).visibility == View.GONE })
        }
        tapDay(java.util.Calendar.getInstance())
        // Live 903's day lists 903 under its own date, and not today's lives.
        val day = java.util.Calendar.getInstance().apply { timeInMillis = TestSession.storedFirst("lives", "id" to 903)!!.getLong("start_ts") * 1000 }
        tapDay(day)
        assertTrue(TestSession.waitFor { TestSession.texts(program).let { "高效学习公开课（回放）" in it && "%tF".format(day) in it && todays !in it } })
    }

    /** A live column (直播专栏页) sorted 热度优先 lists its most-watched live first. */
    @Test fun liveColumnSortsByViews() {
        TestSession.logIn("13800003402")
        val a = TestSession.open(LiveTopicDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            LiveTopicDetailActivity::class.java).putExtra("intent_id", "2"))
        fun titles() = TestSession.views(a.findViewById(R.id.rlv_live_topic_detail))
            .filter { it.id == R.id.tv_item_live_topic_detail_list_title }.map { (it as TextView).text.toString() }
        assertTrue(TestSession.waitFor { titles().size == 2 })
        TestSession.tap(a.findViewById(R.id.stv_live_topic_detail_filter))
        fun dialog() = TestSession.dialog(a, CommonListSelectDialog::class.java)
        assertTrue(TestSession.waitFor { dialog()?.let { "热度优先" in TestSession.texts(it) } == true })
        TestSession.tapText(dialog()!!, "热度优先")
        val views = TestSession.stored("lives", "subject_id" to 2).sortedByDescending { it.getInt("view_num") }.map { it.getString("name") }
        assertTrue(titles().toString(), TestSession.waitFor { titles() == views })
    }

    /** In the programme list, 观看 on an upcoming live the user has just booked opens its room. */
    @Test fun programmeOpensABookedLive() {
        StubServer.reset()
        val user = TestSession.logIn("13800003404")
        // Live 901 (not started) is on today's programme, whatever the hour.
        TestSession.storeSet("lives", 901, "start_ts",
            java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, 12) }.timeInMillis / 1000)
        val program = TestSession.open(LiveProgramListActivity::class.java)
        fun button() = TestSession.rowOf(program.window.decorView, "如何陪孩子度过叛逆期")
            ?.findViewById<TextView>(R.id.btn_child_live_program)
        assertTrue(TestSession.waitFor { button()?.text?.toString() == "预约" })
        TestSession.tap(button()!!)
        assertTrue(TestSession.waitFor { TestSession.stored("bookings").any {
            it.optString("live_id") == "901" && it.optString("user_id") == user.user_info?.user_id.toString() } })
        assertTrue(TestSession.waitFor { button()?.text?.toString() == "观看" })
        TestSession.tap(button()!!)
        assertEquals("com.jz.jzkjapp.ui.live.base.SwitchLiveActivity", shadowOf(program).nextStartedActivity?.component?.className)
    }

    /** The home 直播 tab (/jzfind/navigator?type=7) lists every column of 热门专栏, not only those a fixed height holds. */
    @Test fun liveTabShowsEveryColumn() {
        TestSession.logIn("13800003403")
        val columns = TestSession.stored("live_subjects").map { it.getString("title") }
        val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "live-list-tab"))
        try {
            d.launch("jzkjapp://jzkjappkey/jzfind/navigator?type=7")
            d.run(settleMs = 20_000, maxMs = 25_000) { d.texts().containsAll(columns) }
            assertTrue(d.texts().toString(), d.texts().containsAll(columns))
        } finally { d.close() }
    }

    /** The booking/enter button of the shown row of that live. */
    private fun operateOf(root: View, title: String): TextView? = find(root) { it.id == R.id.cl_item_live_type_root && it.isShown &&
        find(it) { v -> v is TextView && v.text == title } != null }?.findViewById(R.id.operate_tv)
    private fun find(v: View, p: (View) -> Boolean): View? = TestSession.views(v).firstOrNull(p)
}
