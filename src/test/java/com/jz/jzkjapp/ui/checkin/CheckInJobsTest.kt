package com.jz.jzkjapp.ui.checkin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.haibin.calendarview.CalendarView
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.checkin.calendar.CheckInCalendarDialog
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.reissue.CheckInCenterReissueActivity
import com.jz.jzkjapp.ui.checkin.signrank.SignRankDialog
import com.jz.jzkjapp.ui.checkin.signrank.detail.SignRankContentFragment
import com.jz.jzkjapp.widget.dialog.CheckInCenterAwardDialog
import com.jz.jzkjapp.widget.dialog.share.checkinctener.CheckInCenterNoneShareFragment
import com.jz.jzkjapp.widget.dialog.share.checkinctener.CheckInCenterRankShareFragment
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId

/** The check-in centre and make-up check-ins. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CheckInJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The stored consent, with the app's click guards clear (Robolectric keeps statics between tests and restarts its clock). */
    @Before fun clearClickGuards() {
        TestSession.agree()
    }

    /** 今日好书 marks each book with its own place in the chart (热听榜). */
    @Test fun todaysBooksShowTheirChartPlaces() {
        TestSession.logIn("13800004802")
        val a = Robolectric.buildActivity(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", "")).setup().get()
        assertTrue(TestSession.waitFor { (a.findViewById<RecyclerView>(R.id.rlv_check_in_center_recommend_book)?.adapter?.itemCount ?: 0) >= 3 })
        val books = TestSession.laidOut(a.findViewById<RecyclerView>(R.id.rlv_check_in_center_recommend_book))
        val places = (0 until 3).map { books.findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<TextView>(R.id.iv_item_check_in_center_recommend_book_rank).text.toString() }
        assertEquals(listOf("1", "2", "3"), places)
    }

    /** The centre (as the mine tab's starter opens it) loads today's state; the check-in button signs today in. */
    @Test fun checkInToday() {
        val uid = TestSession.logIn("13800004801").user_info!!.user_id.toString()
        val a = Robolectric.buildActivity(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", "")).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        assertTrue(a.findViewById<TextView>(R.id.tv_check_in_center_continuous_day).text.contains("签到 0 天"))
        a.findViewById<View>(R.id.tv_check_in_center_check_in).performClick()
        assertTrue(TestSession.waitFor { TestSession.storedFirst("checkins", "user_id" to uid) != null })
        assertEquals(1, TestSession.stored("checkins", "user_id" to uid).size)
        assertEquals(LocalDate.now().toString(), TestSession.storedFirst("checkins", "user_id" to uid)!!.getString("date"))
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_continuous_day).text.contains("签到 1 天") })
        // The week strip draws today checked in; yesterday, missed, offers 补签, which fills it with the user's card.
        val strip = a.findViewById<RecyclerView>(R.id.rv_check_in_center_calendar)
        val state = { i: Int -> strip.findViewHolderForAdapterPosition(i)?.itemView
            ?.findViewById<ImageView>(R.id.iv_item_check_in_center_calendar_state)?.drawable?.let { shadowOf(it).createdFromResId } }
        assertTrue(TestSession.waitFor { state(6) == R.mipmap.icon_clocked && state(5) == R.mipmap.icon_unclocked })
        TestSession.tap(strip.findViewHolderForAdapterPosition(5)!!.itemView)
        var confirm: View? = null
        assertTrue(TestSession.waitFor { confirm = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(R.id.tv_dialog_new_tips_confirm) }; confirm != null })
        confirm!!.performClick()
        assertTrue(TestSession.waitFor { state(5) == R.mipmap.icon_clocked })
        assertEquals(LocalDate.now().minusDays(1).toString(), TestSession.storedFirst("checkins", "user_id" to uid, "is_reissue" to 1)!!.getString("date"))
    }

    /** With a make-up card, confirming the morning make-up signs in the last missed morning and uses the card. */
    @Test fun makeUpMissedCheckIn() {
        StubServer.reset()
        TestSession.logIn()
        val a = Robolectric.buildActivity(CheckInCenterReissueActivity::class.java, Intent()).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_reissue_amount).text.toString() == "2" })
        // Mornings 1, 2 and 4 days ago: filling the 3rd joins the runs.
        assertEquals("已连续签到 2 天，补签后连续 4 天", a.findViewById<TextView>(R.id.tv_check_in_center_reissue_morning_des).text.toString())
        // The friends this user invited, each with the day it joined; no empty hint.
        val joined = java.time.Instant.ofEpochSecond(TestSession.storedFirst("users", "id" to 3)!!.getLong("register_time"))
            .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()
        assertTrue(TestSession.texts(a).toString(), TestSession.texts(a).containsAll(listOf("晨读小鹿", joined)))
        assertTrue(a.findViewById<View>(R.id.tv_check_in_empty)?.isShown != true)
        a.findViewById<View>(R.id.tv_check_in_center_reissue_morning_check).performClick()
        TestSession.waitFor(300) { false }
        val dlg = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val msg = dlg.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_dialog_new_tips_msg)
        assertEquals("你有 2 张补签卡，确定补签早安打卡吗？", msg.text.toString())
        dlg.dialog!!.window!!.decorView.findViewById<View>(R.id.tv_dialog_new_tips_confirm).performClick()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_reissue_amount).text.toString() == "1" })
        // The reloaded page keeps one rules header and one spacing.
        assertEquals(1, a.mAdapter.headerLayout!!.childCount)
        assertEquals(1, a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rly_check_in_reissue).itemDecorationCount)
        val made = TestSession.storedFirst("checkins", "user_id" to "1", "is_reissue" to 1)
        assertNotNull(made)
        assertEquals(LocalDate.now().minusDays(3).toString(), made!!.getString("date"))
        // A user who invited nobody sees the empty hint.
        TestSession.logIn(TestSession.freshPhone("133"))
        val b = Robolectric.buildActivity(CheckInCenterReissueActivity::class.java, Intent()).setup().get()
        assertTrue(TestSession.waitFor { b.findViewById<View>(R.id.tv_check_in_empty)?.isShown == true })
    }

    /** Every fragment under [fm], their children's too. */
    private fun frags(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + frags(it.childFragmentManager) }

    /** The signed-in user opens the centre, taps 早起榜 and there 分享榜单: the poster page the share dialog shows. */
    private fun sharedPoster(): Fragment {
        val a = Robolectric.buildActivity(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", "")).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        TestSession.tap(a.findViewById(R.id.tv_check_in_center_function_rank))
        var share: View? = null
        assertTrue(TestSession.waitFor { share = frags(a.supportFragmentManager).filterIsInstance<SignRankDialog>().firstOrNull()?.view?.findViewById(R.id.share_rank_tv); share != null })
        TestSession.tap(share!!)
        var poster: Fragment? = null
        assertTrue(TestSession.waitFor { poster = frags(a.supportFragmentManager).firstOrNull {
            (it is CheckInCenterRankShareFragment || it is CheckInCenterNoneShareFragment) && it.view != null }; poster != null })
        return poster!!
    }

    /**
     * 早起榜 (the rank's morning list, from the centre) shows a check-in time under every ranked user, the seeded 晨读小鹿 too,
     * and each listed user's own run of mornings.
     */
    @Test fun morningRankShowsEveryTime() {
        // Four users checked in this morning before 晨读小鹿, and yesterday morning: at least one ranks below the podium.
        val first = TestSession.storedFirst("checkins", "user_id" to 3)!!.getLong("time")
        val streaked = (1..4).map { i ->
            val u = TestSession.logIn(TestSession.freshPhone("138")).user_info!!
            val checkIn = { Http.httpCheckInService.checkIn(hashMapOf("time_type" to 1)).blockingFirst()
                TestSession.storedFirst("checkins", "user_id" to u.user_id)!!.getInt("id") }
            TestSession.storeSet("checkins", checkIn(), "date", LocalDate.now().minusDays(1).toString())
            TestSession.storeSet("checkins", checkIn(), "time", first - 5 + i)
            u.nickname
        }
        TestSession.logIn(TestSession.freshPhone("138"))
        val a = Robolectric.buildActivity(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", "")).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        TestSession.tap(a.findViewById(R.id.tv_check_in_center_function_rank))
        var rank: View? = null
        assertTrue(TestSession.waitFor { rank = frags(a.supportFragmentManager).firstOrNull { it is SignRankContentFragment &&
            it.arguments?.getInt("intent_type") == 1 }?.view; rank?.findViewById<TextView>(R.id.header_name_1_tv)?.text?.isNotBlank() == true })
        val text = { v: View, id: Int -> v.findViewById<TextView>(id).text.toString() }
        val podium = listOf(R.id.header_name_1_tv to R.id.header_time_1_tv, R.id.header_name_2_tv to R.id.header_time_2_tv,
            R.id.header_name_3_tv to R.id.header_time_3_tv).map { (n, t) -> text(rank!!, n) to text(rank!!, t) }.filter { it.first.isNotBlank() }
        val list = TestSession.laidOut(rank!!.findViewById<RecyclerView>(R.id.rank_rv))
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView?>(R.id.item_rank_name_tv) != null }
            .map { text(it, R.id.item_rank_name_tv) to text(it, R.id.item_rank_time_tv) }
        val ranked = podium + rows
        assertTrue(ranked.toString(), "晨读小鹿" in ranked.map { it.first })
        assertTrue(ranked.toString(), ranked.all { it.second.matches(Regex("\\d{2}:\\d{2}:\\d{2}")) })
        val runs = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView?>(R.id.item_rank_name_tv)
            ?.text?.toString() in streaked }.map { text(it, R.id.item_rank_des_tv) }
        assertTrue(runs.toString(), runs.isNotEmpty() && runs.all { it == "连续签到2天" })
    }

    /** 分享榜单 before today's check-in shows the not-ranked poster; after it, the rank and that check-in's time. */
    @Test fun shareRankBeforeAndAfterCheckIn() {
        val uid = TestSession.logIn(TestSession.freshPhone("138")).user_info!!.user_id.toString()
        val before = sharedPoster()
        assertTrue(before.javaClass.simpleName, before is CheckInCenterNoneShareFragment)
        TestSession.tap(before.requireActivity().findViewById(R.id.tv_check_in_center_check_in))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("checkins", "user_id" to uid) != null })
        // Checked in an hour ago: the poster reads that time, ranked after those who checked in earlier today.
        val mine = TestSession.storedFirst("checkins", "user_id" to uid)!!
        val time = mine.getLong("time") - 3600
        TestSession.storeSet("checkins", mine.getInt("id"), "time", time)
        val earlier = TestSession.stored("checkins", "date" to mine.getString("date"), "time_type" to mine.getString("time_type")).count { it.optLong("time") < time }
        val after = sharedPoster().requireView()
        assertEquals(SimpleDateFormat("HH:mm").format(time * 1000), after.findViewById<TextView>(R.id.tv_dialog_share_check_in_center_time).text.toString())
        assertEquals("${earlier + 1}", after.findViewById<TextView>(R.id.tv_dialog_share_check_in_center_rank).text.toString())
    }

    /** In 签到日历 (the strip's last cell) today checked, yesterday missed and tomorrow are drawn differently. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun calendarDrawsDayStates() {
        TestSession.logIn(TestSession.freshPhone("138"))
        val a = Robolectric.buildActivity(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", "")).setup().get()
        calendarByStrip(a)
        var cv: CalendarView? = null
        assertTrue(TestSession.waitFor { cv = TestSession.dialog(a, CheckInCalendarDialog::class.java)
            ?.findViewById<CalendarView>(R.id.check_in_calendar_view); cv != null })
        TestSession.waitFor(1000) { false }
        val month = cv!!.monthViewPager.currentView
        val bmp = Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888).also { month.draw(Canvas(it)) }
        // The colour at a day's state icon (the lower part of its cell; the grid starts on the Sunday before the 1st).
        val today = LocalDate.now()
        val lead = today.withDayOfMonth(1).dayOfWeek.value % 7
        val colour = { d: LocalDate -> (lead + d.dayOfMonth - 1).let { i ->
            bmp.getPixel(i % 7 * (month.width / 7) + month.width / 14, i / 7 * (month.height / 6) + month.height / 6 * 3 / 4) } }
        val days = listOf(today.minusDays(1), today, today.plusDays(1)).filter { it.month == today.month }
        assertEquals(days.toString(), days.size, days.map(colour).toSet().size)
    }

    /** The signed-in user checks in today in the centre [a] and opens 签到日历 from the strip's last cell. */
    private fun calendarByStrip(a: CheckInCenterActivity) {
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        a.findViewById<View>(R.id.tv_check_in_center_check_in).performClick()
        val strip = a.findViewById<RecyclerView>(R.id.rv_check_in_center_calendar)
        assertTrue(TestSession.waitFor { strip.findViewHolderForAdapterPosition(6)?.itemView?.findViewById<ImageView>(
            R.id.iv_item_check_in_center_calendar_state)?.drawable?.let { shadowOf(it).createdFromResId } == R.mipmap.icon_clocked })
        TestSession.tap(strip.findViewHolderForAdapterPosition(7)!!.itemView)
    }

    /** The view of the shown dialog [cls] on [a] or on a child manager of its fragments. */
    private fun shown(a: FragmentActivity, cls: Class<out DialogFragment>): View? = a.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.lastOrNull { cls.isInstance(it) && it.view != null }?.view

    /** The signed-in user checks in today in the centre (a streak of [days]) and opens 签到日历 by its button: the centre and the calendar's view. */
    private fun calendarByButton(days: Int = 1): Pair<CheckInCenterActivity, View> {
        val a = Robolectric.buildActivity(CheckInCenterActivity::class.java, Intent()
            .putExtra("intent_act_id", "").putExtra("intent_act_type", "")).setup().get()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_check_in)?.text?.isNotBlank() == true })
        a.findViewById<View>(R.id.tv_check_in_center_check_in).performClick()
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_check_in_center_continuous_day).text.contains("签到 $days 天") })
        TestSession.tap(a.findViewById(R.id.tv_check_in_center_function_calendar))
        assertTrue(TestSession.waitFor { shown(a, CheckInCalendarDialog::class.java)?.findViewById<TextView>(R.id.resign_all_tv)?.text?.startsWith("您共有") == true })
        return a to shown(a, CheckInCalendarDialog::class.java)!!
    }

    /** Taps day [d] in the month shown in the calendar [dlg] (its grid starts on the Sunday before the 1st). */
    private fun tapDay(dlg: View, d: LocalDate) {
        val month = dlg.findViewById<CalendarView>(R.id.check_in_calendar_view).monthViewPager.currentView
        val i = d.withDayOfMonth(1).dayOfWeek.value % 7 + d.dayOfMonth - 1
        val x = i % 7 * month.width / 7f + month.width / 14f
        val y = i / 7 * month.height / 6f + month.height / 12f
        TestSession.waitFor(600) { false }
        month.draw(Canvas(Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)))  // the frame that lays out its cells
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) month.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    /** 签到日历 opened from the strip's last cell comes back when the centre is recreated (a rotation), on its own arguments. */
    @Test fun calendarSurvivesRecreation() {
        TestSession.logIn(TestSession.freshPhone("138"))
        val intent = Intent().putExtra("intent_act_id", "").putExtra("intent_act_type", "")
        val c = Robolectric.buildActivity(CheckInCenterActivity::class.java, intent).setup()
        val a = c.get()
        calendarByStrip(a)
        assertTrue(TestSession.waitFor { TestSession.dialog(a, CheckInCalendarDialog::class.java) != null })
        val state = Bundle()
        c.pause().stop().saveInstanceState(state).destroy()
        val b = Robolectric.buildActivity(CheckInCenterActivity::class.java, intent).setup(state).get()
        assertTrue(TestSession.waitFor { TestSession.dialog(b, CheckInCalendarDialog::class.java)?.findViewById<TextView>(R.id.resign_all_tv)?.text?.startsWith("您共有") == true })
    }

    /** A 补签 in 签到日历 opened by its button redraws yesterday as checked, like today, and counts the card used. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun calendarButtonMakeUp() {
        TestSession.logIn(TestSession.freshPhone("138"))
        val (a, dlg) = calendarByButton()
        val cv = dlg.findViewById<CalendarView>(R.id.check_in_calendar_view)
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        assertEquals("您共有 1 张补卡", dlg.findViewById<TextView>(R.id.resign_all_tv).text.toString())
        val colour = { d: LocalDate -> val month = cv.monthViewPager.currentView
            val bmp = Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888).also { month.draw(Canvas(it)) }
            val i = d.withDayOfMonth(1).dayOfWeek.value % 7 + d.dayOfMonth - 1
            bmp.getPixel(i % 7 * (month.width / 7) + month.width / 14, i / 7 * (month.height / 6) + month.height / 6 * 3 / 4) }
        if (yesterday.month == today.month) assertTrue(colour(yesterday) != colour(today))
        else TestSession.tap(dlg.findViewById(R.id.month_pre_iv))
        tapDay(dlg, yesterday)
        var confirm: View? = null
        assertTrue(TestSession.waitFor { confirm = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(R.id.tv_dialog_new_tips_confirm) }; confirm != null })
        confirm!!.performClick()
        assertTrue(TestSession.waitFor { dlg.findViewById<TextView>(R.id.resign_all_tv).text.toString() == "您共有 0 张补卡" })
        if (yesterday.month == today.month) assertTrue(TestSession.waitFor { colour(yesterday) == colour(today) })
    }

    /** In 签到日历 the day a 3-day streak reaches opens its award; 上月 goes back to the sign-up month. */
    @Test fun calendarRewardAndPastMonths() {
        val uid = TestSession.logIn(TestSession.freshPhone("138")).user_info!!.user_id.toString()
        val signUp = LocalDate.now().minusMonths(1)
        TestSession.storeSet("users", uid, "register_time", signUp.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 43_200)
        TestSession.storeSet("users", uid, "reissue_cards", 2)
        // The two days before today made up: today's check-in is the third in a row.
        val type = Http.httpCheckInService.checkInData(hashMapOf()).blockingFirst().data!!.time_type
        repeat(2) { Http.httpCheckInService.checkIn(hashMapOf("is_reissue" to 1, "time_type" to type)).blockingFirst() }
        val (a, dlg) = calendarByButton(3)
        tapDay(dlg, LocalDate.now())
        assertTrue(TestSession.waitFor { shown(a, CheckInCenterAwardDialog::class.java)?.let { "5知豆" in TestSession.texts(it) } == true })
        assertTrue(TestSession.texts(shown(a, CheckInCenterAwardDialog::class.java)).toString(),
            "已连续签到 3 天" in TestSession.texts(shown(a, CheckInCenterAwardDialog::class.java)))
        val title = dlg.findViewById<TextView>(R.id.month_title_tv)
        TestSession.tap(dlg.findViewById(R.id.month_pre_iv))
        assertTrue(title.text.toString(), title.text.startsWith("${signUp.year}年 ${signUp.monthValue}月"))
    }

    /** 签到日历's month grid marks 有奖 (red) on exactly the days that carry a reward: today, a streak's 3rd day, and its 7th. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun calendarMarksRewardDays() {
        val uid = TestSession.logIn(TestSession.freshPhone("138")).user_info!!.user_id.toString()
        TestSession.storeSet("users", uid, "register_time", LocalDate.now().minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond())
        TestSession.storeSet("users", uid, "reissue_cards", 2)
        val type = Http.httpCheckInService.checkInData(hashMapOf()).blockingFirst().data!!.time_type
        repeat(2) { Http.httpCheckInService.checkIn(hashMapOf("is_reissue" to 1, "time_type" to type)).blockingFirst() }
        val (_, dlg) = calendarByButton(3)
        TestSession.waitFor(600) { false }
        val month = dlg.findViewById<CalendarView>(R.id.check_in_calendar_view).monthViewPager.currentView
        val bmp = Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888).also { month.draw(Canvas(it)) }
        val today = LocalDate.now()
        val red = { d: LocalDate -> val i = d.withDayOfMonth(1).dayOfWeek.value % 7 + d.dayOfMonth - 1
            (0 until month.width / 7 * month.height / 6).count { p -> bmp.getPixel(i % 7 * (month.width / 7) + p % (month.width / 7),
                i / 7 * (month.height / 6) + p / (month.width / 7)) == 0xFFFF5233.toInt() } }
        assertEquals(listOf(0L, 4L).map(today::plusDays).filter { it.month == today.month },
            (1..today.lengthOfMonth()).map(today::withDayOfMonth).filter { red(it) > 0 })
    }
}
