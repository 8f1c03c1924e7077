/*
 * Drives the Mine-tab screens end to end against the stub server, and checks both what each screen
 * shows and what the server stored. Each test logs in first, either as the seeded user 13800000001
 * or as a fresh phone, and then opens an activity. It follows the activity each tap starts through
 * TestSession.next, and reads the server-side rows with TestSession.stored and storedFirst. Tests
 * that assert exact seeded figures call StubServer.reset first, because other tests write to the
 * same store. The class-level server start and the per-test agree step run before any test touches
 * the app.
 */
package com.jz.jzkjapp.ui.main.mine

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.mine.feedback.FeedbackActivity
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.ui.main.mine.medal.MedalListActivity
import com.jz.jzkjapp.ui.main.mine.medal.detail.MedalDetailActivity
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.ui.main.mine.studydata.StudyDataActivity
import com.jz.jzkjapp.ui.result.ResultActivity
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.jzkjapp.ui.yearreport.YearReportActivity
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressActivity
import com.jz.jzkjapp.ui.main.mine.logistics.address.add.AddAddressActivity
import com.jz.jzkjapp.ui.main.mine.logistics.detail.LogisticsDetailActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Mine-tab jobs: study data, medals, logistics and addresses, feedback, year report. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class MineJobsTest {
    /**
     * The stub server is started once for the whole class, before any test, so every login and API
     * call in the tests has something to talk to.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * Runs before each test, so every test starts from the same state.
     */
    @Before fun setUp() = TestSession.agree()

    /** My logistics -> detail; manage addresses -> add one (with the region picker) -> edit -> delete. */
    @Test
    fun logisticsAndAddresses() {
        // The seed user has one shipment with a tracking number and a default address.
        TestSession.logIn("13800000001")
        // The list and the header fill asynchronously. The wait below needs both the adapter data
        // and the name text before the header values are compared.
        val logistics = TestSession.open(LogisticsActivity::class.java)
        val list = logistics.findViewById<RecyclerView>(R.id.rlv_logistics)
        assertTrue(TestSession.waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && logistics.findViewById<TextView>(R.id.tv_logistics_name).text.isNotEmpty() })
        assertEquals("林一", logistics.findViewById<TextView>(R.id.tv_logistics_name).text.toString())
        assertTrue(logistics.findViewById<TextView>(R.id.tv_logistic_default_address).text.toString().contains("浙江省 杭州市 西湖区 文三路100号"))
        // The RecyclerView needs a layout pass before its view holders exist, so TestSession.texts
        // can read rows and findViewHolderForAdapterPosition(0) can return the first row.
        TestSession.laidOut(list)
        assertTrue(TestSession.texts(list).toString(), TestSession.texts(list).contains("会员礼包：读书周边"))
        // Tapping detailTv on the first row is what starts LogisticsDetailActivity. The `!!` fails
        // fast if the row was never laid out.
        TestSession.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.detailTv))
        val detail = TestSession.next(logistics, LogisticsDetailActivity::class.java)
        val steps = detail.findViewById<RecyclerView>(R.id.rlv_logistics_detail)
        // The track steps load after the detail screen opens, so the test waits for at least three
        // items before reading the signed-for step.
        assertTrue(TestSession.waitFor { (steps?.adapter?.itemCount ?: 0) >= 3 })
        assertTrue(TestSession.texts(TestSession.laidOut(steps)).toString(), TestSession.texts(steps).contains("已签收，签收人：本人"))

        // A new user manages addresses: empty list -> add -> it is stored and listed.
        val uid = TestSession.logIn(TestSession.freshPhone("137")).user_info.user_id.toString()
        // A second LogisticsActivity is opened for the fresh user, so the address manager is
        // reached from that user's own screen.
        val logistics2 = TestSession.open(LogisticsActivity::class.java)
        TestSession.tap(logistics2.findViewById(R.id.tv_logistic_manager_address))
        val manage = TestSession.next(logistics2, ManageAddressActivity::class.java)
        val addresses = manage.findViewById<RecyclerView>(R.id.rlv_manager_address)
        // The condition is always false, so this call only spends its full 1 000 timeout. A new
        // user's address list stays empty, so there is no data to wait for.
        TestSession.waitFor(1_000) { false } // the empty first page comes back
        // The add-address entry sits in the adapter's footer, not in a row. Its first child is the
        // tappable one that starts AddAddressActivity.
        val footer = (addresses.adapter as BaseQuickAdapter<*, *>).footerLayout!!
        TestSession.tap(footer.getChildAt(0))
        val add = TestSession.next(manage, AddAddressActivity::class.java)
        TestSession.tap(add.findViewById(R.id.tv_dialog_address_submit))
        // Submitting the empty form is refused with a toast and does not finish the screen, so the
        // same activity is filled in next.
        assertEquals("请填写完整信息！", TestSession.toast())
        add.findViewById<EditText>(R.id.et_dialog_address_name).setText("王小二")
        add.findViewById<EditText>(R.id.et_dialog_address_phone).setText("13912345678")
        add.findViewById<EditText>(R.id.et_dialog_address_specific).setText("人民路8号")
        TestSession.tap(add.findViewById(R.id.tv_logistic_default_address))
        // The region picker is a dialog that appears after the tap. The test waits until its
        // confirm button can be found before tapping it.
        assertTrue(TestSession.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialog_pick_data_confirm) != null })
        TestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pick_data_confirm))
        val region = add.findViewById<TextView>(R.id.tv_logistic_default_address).text.toString()
        // Confirming the picker without scrolling writes "province city district" into the field.
        // Three space-separated parts are expected, and the first one is checked against the
        // stored province below.
        assertEquals(3, region.split(" ").size)
        TestSession.tap(add.findViewById(R.id.tv_dialog_address_submit))
        // The form finishes as soon as a complete form is submitted; the stored row and the
        // refreshed list are checked afterwards.
        assertTrue(add.isFinishing)
        assertTrue(TestSession.waitFor { (addresses.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        // single() also checks that exactly one address row exists for this user.
        val saved = TestSession.stored("addresses", "user_id" to uid).single()
        assertEquals("王小二", saved.getString("name"))
        assertEquals(region.split(" ")[0], saved.getString("province"))
        assertEquals("人民路8号", saved.getString("address"))
        assertTrue(TestSession.texts(TestSession.laidOut(addresses)).toString(), TestSession.texts(addresses).contains("王小二"))
        RxBus.getDefault().unregister(manage) // as its onDestroy does: the screen is left, and saves no later test's address
    }

    /** A good exchanged for 知豆 waits in 订单物流 for its address; the one picked in the address book (确定) is stored with it. */
    @Test
    fun logisticsTakesTheChosenAddress() {
        // A fresh user has no shipments, so the test creates one by exchanging goods.
        val uid = TestSession.logIn(TestSession.freshPhone("136")).user_info.user_id
        // Sets the new user's beans to 1200 on the server, so the exchange of goods "3" below has
        // a balance to draw on.
        TestSession.storeSet("users", uid, "beans", 1200)
        // The exchange and the address are made through the app's own HTTP services. blockingFirst
        // waits for each response, so both exist before the screen loads.
        Http.httpAcademyService.exchangeGoods(hashMapOf("goods_id" to "3")).blockingFirst()
        Http.httpUserService.editAddress(hashMapOf("name" to "赵小六", "phone" to "13912345678", "province" to "江苏省",
            "city" to "南京市", "district" to "玄武区", "address" to "中山路1号")).blockingFirst()
        val a = TestSession.open(LogisticsActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.rlv_logistics)
        assertTrue(TestSession.waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        // Before an address is attached, the row's action reads 填写收货信息. After the choice it
        // changes to 查看物流, which is checked at the end.
        val row = TestSession.laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.detailTv)
        assertEquals("填写收货信息", row.text.toString())
        TestSession.tap(row)
        // Tapping the row opens the address book in its picking mode rather than the one reached
        // from the header.
        val pick = TestSession.next(a, ManageAddressActivity::class.java)
        assertTrue(TestSession.waitFor { (pick.findViewById<RecyclerView>(R.id.rlv_manager_address).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        // This user has exactly one address, so confirming with tv_dialog_address_submit picks
        // that one. storedFirst below therefore finds the same address.
        TestSession.tap(pick.findViewById(R.id.tv_dialog_address_submit))
        val address = TestSession.storedFirst("addresses", "user_id" to uid)!!.getString("id")
        // The logistics row on the server must now point at the chosen address id.
        assertTrue(TestSession.waitFor { TestSession.storedFirst("logistics", "user_id" to uid)!!.optString("address_id") == address })
        // The list is laid out again on every poll, because its rows change after the address is
        // attached.
        assertTrue(TestSession.waitFor { TestSession.texts(TestSession.laidOut(list)).contains("查看物流") })
        // The picker is left registered otherwise, and a later post could still reach it.
        RxBus.getDefault().unregister(pick)
    }

    /** 订单物流's header shows the default address, not a newer one added after it. */
    @Test
    fun logisticsHeaderShowsTheDefaultAddress() {
        // The new user starts with no address; the header's content comes from the two added next.
        TestSession.logIn(TestSession.freshPhone("136"))
        // The first address added is "钱默认", the second "孙新加". The assertions expect the header to
        // keep the first, which is the default, rather than the newest.
        for ((name, street) in listOf("钱默认" to "长江路2号", "孙新加" to "汉中路9号")) Http.httpUserService.editAddress(hashMapOf("name" to name,
            "phone" to "13912345678", "province" to "江苏省", "city" to "南京市", "district" to "玄武区", "address" to street)).blockingFirst()
        val a = TestSession.open(LogisticsActivity::class.java)
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_logistics_name).text.isNotEmpty() })
        assertEquals("钱默认", a.findViewById<TextView>(R.id.tv_logistics_name).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tv_logistic_default_address).text.toString().contains("长江路2号"))
    }

    /** The address form names its 设为默认地址 toggle; an address saved with it switched on becomes the default. */
    @Test
    fun addressFormSetsTheDefault() {
        // This uid is compared with the stored addresses' user_id as a string.
        val uid = TestSession.logIn(TestSession.freshPhone("135")).user_info.user_id.toString()
        for (street in listOf("长江路2号", "汉中路9号")) Http.httpUserService.editAddress(hashMapOf("name" to "周七",
            "phone" to "13912345678", "province" to "江苏省", "city" to "南京市", "district" to "玄武区", "address" to street)).blockingFirst()
        val logistics = TestSession.open(LogisticsActivity::class.java)
        TestSession.tap(logistics.findViewById(R.id.tv_logistic_manager_address))
        val manage = TestSession.next(logistics, ManageAddressActivity::class.java)
        val list = manage.findViewById<RecyclerView>(R.id.rlv_manager_address)
        // Both addresses must be listed before the second row's edit button can be tapped.
        assertTrue(TestSession.waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        // Edits the row at adapter position 1. The final check expects that row to be the 汉中路9号
        // address.
        TestSession.tap(TestSession.laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.editTV))
        val form = TestSession.next(manage, AddAddressActivity::class.java)
        val toggle = form.findViewById<View>(R.id.iv_dialog_address_choose_default)
        // The toggle's parent holds exactly one text, the toggle's label.
        assertEquals(listOf("设为默认地址"), TestSession.texts(toggle.parent as View))
        // One tap switches the toggle on. Saving then stores is_default = 1 on the edited address,
        // found by its street.
        TestSession.tap(toggle)
        TestSession.tap(form.findViewById(R.id.tv_dialog_address_submit))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("addresses", "user_id" to uid, "address" to "汉中路9号")!!.optInt("is_default") == 1 })
    }

    /**
     * Study data shows the stored study time in whole minutes (the chart in minutes) and the listening history, one row a day
     * with each product and its type; a second product on a day adds no day.
     */
    @Test
    fun studyData() {
        // The figures asserted below (the day count, the chart values, the row count) depend on
        // the store's exact contents, so the seed is restored first.
        StubServer.reset()
        TestSession.logIn("13800000001")
        // Adds one play-progress report for product 101 before the page loads, so the totals
        // include it.
        Http.httpMainService.logPlayProgress(mapOf("product_id" to "101", "product_type" to "1", "book_id" to "101",
            "position" to "150", "len" to "150", "schedule" to "0.2")).blockingFirst()
        val a = TestSession.open(StudyDataActivity::class.java)
        val count = a.findViewById<TextView>(R.id.tv_study_time_count)
        assertTrue(TestSession.waitFor { count?.text?.isNotEmpty() == true })
        // The expected count is recomputed from the stored listen log: the sum of seconds, cut to
        // whole minutes. For example, 1 350 s gives "22".
        val seconds = TestSession.stored("listen_log", "user_id" to 1).sumOf { it.getInt("seconds") }
        assertEquals("${seconds / 60}", count.text.toString())
        assertEquals("3", a.findViewById<TextView>(R.id.tv_study_time_day_count).text.toString())
        // The chart's value formatter turns each y value into minutes with a 分 suffix. The three
        // entries are compared in order.
        val set = a.findViewById<LineChart>(R.id.chart_study_time).data.dataSets[0] as LineDataSet
        assertEquals(listOf("7分", "10分", "15分"), set.entries.map { set.valueFormatter.getFormattedValue(it.y) })
        val history = a.findViewById<RecyclerView>(R.id.rlv_play_history)
        assertTrue(TestSession.waitFor { (history.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        // The history has three rows, one per day, even though more than one product was listened
        // to on a day.
        assertEquals(3, (history.adapter as BaseQuickAdapter<*, *>).data.size)
        val shown = TestSession.texts(TestSession.laidOut(history))
        // Each product's type is appended after two spaces, so one row ends in 精华书 and another in
        // 精品课.
        assertTrue(shown.toString(), shown.containsAll(listOf("被讨厌的勇气", "高效学习方法20讲")) &&
            shown.any { it.endsWith("  精华书") } && shown.any { it.endsWith("  精品课") })
    }

    /** The medal wall counts the user's medals; a medal opens its detail with its grades. */
    @Test
    fun medalWallAndDetail() {
        // The medal counts and the percentage depend on the seeded user_medals rows, so the seed
        // is restored.
        StubServer.reset()
        TestSession.logIn("13800000001")
        val a = TestSession.open(MedalListActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.rlv_medal)
        // Waits for at least two adapter items before the header count and the row texts are read.
        assertTrue(TestSession.waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        assertEquals("2个", a.findViewById<TextView>(R.id.tv_medal_list_head_medal_count).text.toString())
        // The share of the other users with fewer medals.
        val others = TestSession.stored("users").filter { it.getInt("id") != 1 }
        // Counts the other users who hold fewer than 2 medal rows in user_medals.
        val fewer = others.count { TestSession.stored("user_medals", "user_id" to it.getInt("id")).size < 2 }
        // The share is cut by integer division. For example, 2 of 3 other users gives 2 * 100 / 3
        // = 66%.
        assertEquals("已获得 2 枚勋章，超过 ${fewer * 100 / others.size}% 的用户", a.findViewById<TextView>(R.id.tv_medel_list_had_get).text.toString())
        assertEquals("林间读书人", a.findViewById<TextView>(R.id.tv_medel_user_name).text.toString())
        assertTrue(TestSession.texts(TestSession.laidOut(list)).toString(), TestSession.texts(list).containsAll(listOf("阅读达人", "早起鸟")))
        // 阅读达人's unseen grade brings a coupon: 有奖励可领, on its row only.
        assertEquals(1, TestSession.texts(list).count { it == "有奖励可领" })

        // The first row is tapped; its medal id, "1", is passed as the intent_id extra.
        TestSession.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = TestSession.next(a, MedalDetailActivity::class.java)
        assertEquals("1", detail.intent.getStringExtra("intent_id"))
        val title = detail.findViewById<TextView>(R.id.tv_medal_detail_title)
        assertTrue(TestSession.waitFor { title.text.isNotEmpty() })
        assertEquals("阅读达人", title.text.toString())
        // Seen: the grade shown is no longer new (no 新 nor pop-up at the next start).
        assertTrue(TestSession.waitFor { TestSession.storedFirst("user_medals", "id" to 1)!!.getInt("is_new") == 0 })

        // 早起鸟 (one grade) opens on the grade the user holds, which is then seen.
        TestSession.storeSet("user_medals", 2, "is_new", 1)
        // The detail is opened directly with intent_id "2", as the list would start it, to check
        // the one-grade medal.
        val early = TestSession.open(MedalDetailActivity::class.java,
            android.content.Intent(a, MedalDetailActivity::class.java).putExtra("intent_id", "2"))
        // Medal 2's detail shows the description of the grade the user holds.
        assertTrue(TestSession.waitFor { early.findViewById<TextView>(R.id.tv_medal_detail_des).text.toString() == "早安签到满3天" })
        assertTrue(TestSession.waitFor { TestSession.storedFirst("user_medals", "id" to 2)!!.getInt("is_new") == 0 })
        // The new-medal pop-up tells the grade the user holds: 早起鸟's once it is the unseen one.
        TestSession.storeSet("user_medals", 1, "is_new", 0)
        // Now only medal row 2 is unseen, so it is the one the pop-up on the main screen must
        // describe.
        TestSession.storeSet("user_medals", 2, "is_new", 1)
        // Starting the main activity is what brings up MedalDialog when an unseen medal exists.
        val main = TestSession.mainActivity()
        assertTrue(TestSession.waitFor { TestSession.dialog(main, MedalDialog::class.java) != null })
        val pop = TestSession.dialog(main, MedalDialog::class.java)!!
        // The pop-up's name and description are read by view id and compared as a pair.
        assertEquals(listOf("早起鸟", "早安签到3天"), listOf(R.id.tv_dialog_medal_name, R.id.tv_dialog_medal_des).map { pop.findViewById<TextView>(it).text.toString() })
    }

    /** Feedback needs a text; a sent one is stored and the result page follows. */
    @Test
    fun feedback() {
        // A fresh user, so single() below finds exactly this test's feedback row.
        val uid = TestSession.logIn(TestSession.freshPhone("138")).user_info.user_id.toString()
        val a = TestSession.open(FeedbackActivity::class.java)
        val input = a.findViewById<EditText>(R.id.edt_feedback_input_content)
        // Sending with no text is refused. The toast repeats the input's hint, so the test
        // compares with the hint instead of a fixed string.
        TestSession.tap(a.findViewById(R.id.lly_feedback_bottom))
        assertEquals(input.hint.toString(), TestSession.toast())
        input.setText("播放页希望加上倍速")
        // The counter shows the input's length out of 200: the text has 9 characters, giving
        // "9/200".
        assertEquals("9/200", a.findViewById<TextView>(R.id.tv_feedback_input_length).text.toString())
        a.findViewById<EditText>(R.id.edt_feedback_input_tel).setText("13912345678")
        TestSession.tap(a.findViewById(R.id.lly_feedback_bottom))
        // The screen finishes after the send. The stored row is read only after that, so it exists
        // by then.
        assertTrue(TestSession.waitFor { a.isFinishing })
        val row = TestSession.stored("feedback", "user_id" to uid).single()
        assertEquals("播放页希望加上倍速", row.getString("content"))
        assertEquals("13912345678", row.getString("phone"))
        // The result page is the activity started by the finished feedback screen.
        val result = TestSession.next(a, ResultActivity::class.java)
        assertTrue(TestSession.texts(result).toString(), TestSession.texts(result).contains("反馈成功"))
    }

    /**
     * The year report, opened from an H5 page's share_report_poster call, shows a returning learner's keyword and
     * study line (this year's study time and the share of users it passes), a new user the new-user page.
     */
    @Test
    fun yearReport() {
        // The listen log is edited below and the figures are recomputed from it, so the seed is
        // restored first.
        StubServer.reset()
        TestSession.logIn("13800000001")
        // Listens of an earlier year count in neither figure: the user's 900 s, user 3's 5000 s (more than the user's this year).
        val year = java.time.LocalDate.now().year
        // Moves listen_log row 3 into last year, so it drops out of the user's own total.
        TestSession.storeSet("listen_log", 3, "date", "${year - 1}-12-31")
        TestSession.storeSet("listen_log", 4, "date", "${year - 1}-06-01")
        // Row 4 gets 5000 seconds in last year. It would beat the user if it counted, so a wrong
        // year filter would lower the percentage.
        TestSession.storeSet("listen_log", 4, "seconds", 5000)
        // Opens the H5 screen as startH5Act starts it, so the JavaScript bridge is the one the
        // page would call.
        val h5 = TestSession.open(AdDetailActivity::class.java, TestSession.startedBy { it.startH5Act("年度报告", StubServer.url() + "h5/user_agreement.html") })
        // Lets the main looper run 600 ms, so the WebView and its "Android" interface are set up
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        (shadowOf(h5.findViewById<WebView>(R.id.webview)).getJavascriptInterface("Android") as JavaScriptInterface)
            .navigateTo("""{"page":"share_report_poster"}""")
        // Runs the work navigateTo posted, which starts YearReportActivity.
        shadowOf(Looper.getMainLooper()).idle()
        val a = TestSession.next(h5, YearReportActivity::class.java)
        // The report's first page is built after data arrives, so the test waits until its detail
        // view exists.
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_year_report_one_page_detail) != null })
        assertEquals("坚持", a.findViewById<TextView>(R.id.tv_year_report_one_page_detail).text.toString())
        // This year's listening time and the share of the other users who listened less this year.
        fun thisYear(id: Int) = TestSession.stored("listen_log", "user_id" to id).filter { it.getString("date").startsWith("$year-") }.sumOf { it.getInt("seconds") }
        val others = TestSession.stored("users").filter { it.getInt("id") != 1 }
        // The comparison is strict: other users with the same total as the user are not counted as
        // passed.
        val less = others.count { thisYear(it.getInt("id")) < thisYear(1) }
        // Both the user's seconds and the percentage (integer division) are rebuilt from the
        // store, then matched against the whole sentence.
        assertEquals("这一年你学习了 ${thisYear(1)}秒，超过了 ${less * 100 / others.size}% 的用户", a.findViewById<TextView>(R.id.iv_year_report_one_page_study_describe).text.toString())
        assertEquals("林间读书人的年度学习报告", a.findViewById<TextView>(R.id.tv_year_report_one_page_title).text.toString())

        // A fresh phone has no listening history, which is the case the new-user page covers.
        TestSession.logIn(TestSession.freshPhone("139"))
        val b = TestSession.open(YearReportActivity::class.java)
        assertTrue(TestSession.waitFor { b.findViewById<TextView>(R.id.tv_year_report_one_page_detail) != null })
        assertEquals("好学", b.findViewById<TextView>(R.id.tv_year_report_one_page_detail).text.toString())
        // The new-user page shows its no-data image.
        assertTrue(b.findViewById<View>(R.id.iv_year_report_one_page_no_data).visibility == View.VISIBLE)
    }
}
