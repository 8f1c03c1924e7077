/*
 * Robolectric tests that start the app from its launcher, reach the home screen, and check what
 * its 推荐 feed and its columns show against the JSON that the stub server returns for the same
 * routes. Each test logs in through TestSession, calls toMain to get a Device parked on
 * MainActivity, and reads the expected names with data or dataList. It then waits for those names
 * on screen, taps rows, and inspects the Intent that Robolectric records for the next started
 * activity. Some tests first create orders, progress or coupons through the app's own HTTP
 * services and the stub server's store, so the home rows have something to show.
 */
package com.jz.jzkjapp.ui.main.home

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.course.topic.CourseTopicFragment
import com.jz.jzkjapp.ui.ebook.topic.EbookTopicFragment
import com.jz.jzkjapp.ui.live.topic.LiveTopicFragment
import com.jz.jzkjapp.ui.live.topic.list.LiveProgramListActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.stubserver.StubServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL
import android.widget.TextView

/** The home tab's 推荐 feed and its other columns, reached from the app's start. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class HomeJobsTest {
    companion object {
        /**
         * Runs once before any test in the class, so every data, dataList and login call below has
         * a live stub server to reach.
         */
        @JvmStatic @BeforeClass fun server() = TestSession.startServer()

        /** Starts the app from its launcher, skips the launch ad as a user does, and waits for MainActivity. */
        fun toMain(name: String): Device {
            // Screenshots for this run go under a directory named after the test, taken from the
            // screenshot.dir system property or a fixed default.
            val d = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), name))
            d.launch()
            // The first wait ends either on MainActivity or on a shown splash countdown, so a
            // launch ad can still be skipped below.
            d.run(settleMs = 20_000, maxMs = 20_000) { d.top is MainActivity || d.find("tv_splash_countdown")?.isShown == true }
            // Tapping the countdown only when MainActivity is not already on top keeps a launch
            // without an ad from failing on a missing view.
            if (d.top !is MainActivity) d.tap("tv_splash_countdown")
            d.run(settleMs = 20_000, maxMs = 20_000) { d.top is MainActivity }
            assertTrue("the app did not reach MainActivity", d.top is MainActivity)
            d.run(settleMs = 1_000, maxMs = 1_000)  // the app ignores a second launch within 500 ms
            return d
        }

        /** The data the backend answers to GET [path] (query [q]), as the app would get it. */
        fun data(path: String, q: String = ""): JSONObject =
            JSONObject(URL(StubServer.url() + path + "?" + q).readText()).getJSONObject("data")

        /** As [data], for a route whose data is a list. */
        fun dataList(path: String, q: String = ""): JSONArray =
            JSONObject(URL(StubServer.url() + path + "?" + q).readText()).getJSONArray("data")

        /**
         * Turns the array into a list of its objects, in index order; an empty array gives an
         * empty list, and any element that is not an object throws.
         */
        fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    }

    @Test fun homeFeedShowsServedRowsAndOpensACourse() {
        TestSession.logIn()
        val d = toMain("home-feed")
        // Reads the same index payload the feed renders, so module names, the recent-course block
        // and the radio block are compared with what is served, not with fixed strings.
        val index = data("content/api/front-index/index")
        val modules = index.getJSONArray("module").objects().map { it.getString("name") }
        val recent = index.getJSONObject("recently_course")
        val firstCourse = recent.getJSONArray("list").getJSONObject(0)
        val radio = index.getJSONObject("radiostation_today")
        // The feed loads asynchronously, so this waits until the first served course name is on
        // screen before the texts are sampled.
        d.run(settleMs = 6_000, maxMs = 6_000) { d.texts().contains(firstCourse.getString("name")) }
        val shown = d.texts()
        assertTrue("modules $modules not in $shown", shown.containsAll(modules))
        // The banner picture must be exactly as wide as its banner container; a narrower image
        // fails this equality.
        assertEquals("the banner picture does not fill the banner", d.find("rlv_home_banner")!!.width, d.find("banner_iv")!!.width)
        assertTrue(shown.contains(recent.getString("title")))
        assertTrue(shown.contains(radio.getString("title")))
        assertTrue("first new course not shown in $shown", shown.contains(firstCourse.getString("name")))
        // find gives null when no such view exists, so this only passes while no floating-ad close
        // button is in the hierarchy.
        assertTrue("a floating ad's close shows with no ad", d.find("iv_float_ad_close") == null)

        // Tapping the course card opens its detail page with the course's id.
        val list = d.top!!.findViewById<View>(R.id.list_view_new_home)
            .let { it as ViewGroup }.let { root ->
                generateSequence(listOf<View>(root)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.takeIf { it.isNotEmpty() } }
                    .flatten().first { it.id == R.id.rlv_home_horizontal_list } as RecyclerView
            }
        // Walks the feed's view tree level by level until it finds the horizontal course list,
        // then clicks its first item.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity()
        assertEquals(firstCourse.getString("product_id"), next.getStringExtra("intent_product_id"))
        org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity

        // The category row shows its words; 直播 opens the live list, 训练营 camp 501's page with its list on screen.
        val row = d.find("rlv_home_tab")!!
        // Gives a view's top edge in screen coordinates.
        fun y(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]
        val word = TestSession.viewWithText(row, "精品课")!!
        // The word's bottom must not pass the row's bottom; for example, a row at y=200 that is 80
        // tall ends at 280, so a word at 250 that is 40 tall (ending at 290) fails.
        assertTrue("the row's words fall outside it", y(word) + word.height <= y(row) + row.height)
        // Taps the row's fourth laid-out child; the next assertion expects it to start
        // LiveProgramListActivity.
        TestSession.tap(row.findViewById<RecyclerView>(R.id.rlv_layout_common_home_tab_view).getChildAt(3))
        assertEquals(LiveProgramListActivity::class.java.name, org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity().component?.className)
        // The programme list shows the day's lives in full rows under the calendar bar.
        d.run(settleMs = 5_000, maxMs = 10_000) { d.texts().contains("共读《人类简史》") }
        val live = TestSession.viewWithText(d.find("rlv_live_program_list")!!, "共读《人类简史》")!!
        // The row must sit below the calendar button, and the list must be taller than half the
        // window; at these qualifiers the window is about 1920 px tall, so the list needs roughly
        // 960 px.
        assertTrue("the programme rows are squeezed", y(live) > y(d.find("v_live_program_list_calendar_btn")!!) && d.find("rlv_live_program_list")!!.height > d.top!!.window.decorView.height / 2)
        d.top!!.finish()
        // Finishing the programme list must bring MainActivity back on top before the 训练营 row can
        // be tapped.
        d.run(settleMs = 1_000, maxMs = 5_000) { d.top is MainActivity }
        TestSession.tap(TestSession.rowOf(row, "训练营")!!)
        d.run(settleMs = 5_000, maxMs = 10_000) { d.texts().contains("立即报名") }
        // The camp page is identified by the id extra it was started with.
        assertEquals("501", d.top!!.intent.getStringExtra("intent_id"))
        assertTrue("the camp list is off screen: ${d.texts()}",
            y(d.find("rv_home_training_detail_list")!!) < d.top!!.window.decorView.height && "暂无数据" !in d.texts())
        val tab = d.find("tab_home_training_detail")!!
        // Compares the list's top with the tab bar's bottom, so a list overlapping its tabs fails.
        assertTrue("the camp list is not under its tabs", y(d.find("rv_home_training_detail_list")!!) >= y(tab) + tab.height)
        d.close()
    }

    /** A banner opens what it shows: the home's banner its product; the 直播 column's banner, as wide as its row, its live room. */
    @Test fun bannersOpenWhatTheyShow() {
        TestSession.logIn()
        val d = toMain("banners")
        val main = d.top as MainActivity
        // Collects the product ids of every served type=1 banner; the check below accepts any of
        // them, so it holds whichever slide happens to be showing when tapped.
        val shown = data("content/api/front-index/banner", "type=1").getJSONArray("banner").objects().map { it.getString("product_id") }
        d.run(settleMs = 5_000, maxMs = 5_000) { d.find("banner_iv") != null }
        TestSession.tap(d.find("banner_iv")!!)
        // nextStartedActivity also removes the intent, so the later live-banner check reads only
        // the intent that tap started.
        val product = org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity
        assertTrue("the banner opened ${product?.component?.className} ${product?.extras}", product?.getStringExtra("intent_product_id") in shown)

        TestSession.viewWithText(main.findViewById(R.id.tab_home), "直播")!!.performClick()
        d.run(settleMs = 5_000, maxMs = 5_000) { d.find("iv_item_live_topic_banner_cover") != null }
        val cover = d.find("iv_item_live_topic_banner_cover")!!
        assertEquals("the live banner's picture does not fill its row", d.find("banner_live_topic")!!.width, cover.width)
        // Climbs from the cover image to the ancestor whose parent is a RecyclerView, which is the
        // item view, and taps that; first throws if no such ancestor exists.
        TestSession.tap(generateSequence(cover) { it.parent as? View }.first { it.parent is RecyclerView })
        val live = org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity
        assertEquals(com.jz.jzkjapp.ui.live.base.SwitchLiveActivity::class.java.name, live?.component?.className)
        assertEquals("901", live.getStringExtra("intent_id"))
        d.close()
    }

    @Test fun homeColumnsComeFromServerAndEachLoadsItsPage() {
        TestSession.logIn()
        val d = toMain("home-tabs")
        val main = d.top as MainActivity
        // The tab bar's texts must equal the served navigation names in the same order, not just
        // contain them.
        val columns = data("content/api/front-index/navigation").getJSONArray("navigation").objects().map { it.getString("name") }
        val tabBar = main.findViewById<View>(R.id.tab_home)
        assertEquals(columns, TestSession.texts(tabBar))

        // Clicks a column by its label, lets the page settle, and asserts that MainActivity
        // reports that column as current.
        fun open(name: String): Fragment? {
            TestSession.viewWithText(tabBar, name)!!.performClick()
            d.run(settleMs = 3_000, maxMs = 3_000)
            assertEquals(name, main.getHomeFragmentCurrentTabName())
            return null
        }
        // Returns the first child fragment of the home fragment that is of the given class, and
        // throws when none is attached yet.
        fun <T : Fragment> page(cls: Class<T>) = main.homeFragment.childFragmentManager.fragments.first { cls.isInstance(it) }

        open("精品课")
        // Only the first editor recommendation is required on the 精品课 page.
        val course = data("content/api/course/index").getJSONArray("editor_recommend").getJSONObject(0).getString("name")
        assertTrue("精品课 page lacks $course", TestSession.texts(page(CourseTopicFragment::class.java).view).contains(course))

        open("电子书")
        val ebookNav = data("api/ebook/getEbookIndex").getJSONArray("navigation").objects().map { it.getString("name") }
        // Every served e-book navigation name must be on the 电子书 page; the message lists what was
        // shown instead.
        assertTrue("电子书 page lacks $ebookNav: ${TestSession.texts(page(EbookTopicFragment::class.java).view)}", TestSession.texts(page(EbookTopicFragment::class.java).view).containsAll(ebookNav))

        open("直播")
        val live = data("live/api/live/index").getJSONArray("start_list").getJSONObject(0).getString("name")
        assertTrue("直播 page lacks $live", TestSession.texts(page(LiveTopicFragment::class.java).view).contains(live))
        d.close()
    }

    /**
     * As ordinary users see the installed build (the splash stores the server's platform config), a new user's
     * home shows 直播's word and the new-user row (0 signed out, 1 new, 2 once the gift's coupon is held); its tap
     * opens the gift's page.
     */
    @Test fun newUserSeesTheNewUserRowAndLiveWord() {
        // Without a security key the route reports status 0, the signed-out case of the new-user
        // row.
        assertEquals(0, data("marketing/api/nr/index/front").getJSONObject("new_user").getInt("user_status"))
        val user = TestSession.logInRefreshed(TestSession.freshPhone("135"))
        // Passing the user's security key makes the route answer for that fresh user, who must be
        // in status 1.
        val entry = data("marketing/api/nr/index/front", "security_key=${user.security_key}").getJSONObject("new_user")
        assertEquals(1, entry.getInt("user_status"))
        val d = toMain("home-new-user")
        d.run(settleMs = 5_000, maxMs = 5_000) { d.find("iv_home_new_activity_content") != null }
        assertTrue(TestSession.viewWithText(d.find("rlv_home_tab"), "直播") != null)
        d.tap("iv_home_new_activity_content")
        d.run(settleMs = 3_000, maxMs = 5_000) { d.top !is MainActivity }
        // The page opened from the row must carry the served h5_link as its URL extra.
        assertEquals(entry.getString("h5_link"), d.top!!.intent.getStringExtra("intent_url"))
        d.close()
        // The gift's page hands out its coupon (marked gift new_user): the row then reads claimed.
        com.jz.jzkjapp.common.http.Http.httpMainService.exchangeCode(hashMapOf("code" to "ZHINIAO2024")).blockingFirst()
        // single requires exactly one coupon stored for this user; marking it as the new_user gift
        // is what moves the status to 2.
        TestSession.storeSet("coupons", TestSession.stored("coupons", "user_id" to user.user_info.user_id).single().getInt("id"), "gift", "new_user")
        assertEquals(2, data("marketing/api/nr/index/front", "security_key=${user.security_key}").getJSONObject("new_user").getInt("user_status"))
    }

    /** 今日学习 shows each bought product's name and status, and counts what was learned today. */
    @Test fun todayLearningCountsTodaysStudy() {
        TestSession.logIn(TestSession.freshPhone("135"))
        for ((id, type) in listOf("401" to "4", "103" to "1")) {
            // Each product is ordered through the app's service and then marked paid on the stub
            // server, so it counts as bought.
            val order = com.jz.jzkjapp.common.http.Http.httpUserService.submitOrder(hashMapOf("product_id" to id, "product_type" to type, "pay_tool" to 1)).blockingFirst().data!!
            assertTrue(StubServer.markOrderPaid(order.order_no))
        }
        // Logging schedule 0.5 for product 401 is what the row shows as 上次学到50%, and it makes 401
        // the one studied item of two, giving 1/2.
        com.jz.jzkjapp.common.http.Http.httpMainService.logPlayProgress(mapOf("product_id" to "401", "product_type" to "4", "book_id" to "4011",
            "position" to "300", "len" to "300", "schedule" to "0.5")).blockingFirst()
        val d = toMain("home-today")
        d.run(settleMs = 6_000, maxMs = 6_000) { d.texts().contains("今日学习进度  1/2") }
        val shown = d.texts()
        // The row must show both bought products' names and each one's status text.
        assertTrue(shown.toString(), shown.containsAll(listOf("今日学习进度  1/2", "高效学习方法20讲", "上次学到50%", "已完成", "原则", "还未开始学习", "去学习")))
        d.close()
    }

    /** Of seven purchases 今日学习 lists six, what was learned today first (高效学习方法20讲 too, bought first), and counts over them: 3/6. */
    @Test fun todayLearningCountsTheRowsItLists() {
        val uid = TestSession.logIn(TestSession.freshPhone("135")).user_info.user_id.toString()
        for ((id, type) in listOf("401" to "4", "403" to "4", "101" to "1", "103" to "1", "104" to "1", "105" to "1", "801" to "8")) {
            val order = com.jz.jzkjapp.common.http.Http.httpUserService.submitOrder(hashMapOf("product_id" to id, "product_type" to type, "pay_tool" to 1)).blockingFirst().data!!
            assertTrue(StubServer.markOrderPaid(order.order_no))
        }
        // Backdates the purchase of 401 by 86,400 seconds (one day); purchase time is stored in
        // seconds, hence the division of currentTimeMillis by 1000.
        TestSession.storeSet("purchases", TestSession.storedFirst("purchases", "user_id" to uid, "product_id" to "401")!!.getLong("id"), "time", System.currentTimeMillis() / 1000 - 86_400)
        for ((id, book) in listOf("401" to "4011", "101" to "101"))
            // Progress on 401 and 101 plus the e-book progress on 801 are the three items studied
            // today, giving the expected 3 in 3/6.
            com.jz.jzkjapp.common.http.Http.httpMainService.logPlayProgress(mapOf("product_id" to id, "book_id" to book, "len" to "60", "schedule" to "0.2")).blockingFirst()
        com.jz.jzkjapp.common.http.Http.httpMainService.reportEbookProgress(hashMapOf("product_id" to "801", "chapter_id" to "8012", "percent" to 10)).blockingFirst()
        val d = toMain("home-today-six")
        d.run(settleMs = 6_000, maxMs = 6_000) { d.texts().contains("今日学习进度  3/6") }
        assertTrue(d.texts().toString(), d.texts().contains("今日学习进度  3/6"))
        d.close()
    }

    /** 今日学习 lists only what its row can open (not e-book 802, which it cannot play), and counts those rows. */
    @Test fun todayLearningListsOnlyRowsThatOpen() {
        TestSession.logIn(TestSession.freshPhone("135"))
        for ((id, type) in listOf("802" to "8", "103" to "1")) {
            val order = com.jz.jzkjapp.common.http.Http.httpUserService.submitOrder(hashMapOf("product_id" to id, "product_type" to type, "pay_tool" to 1)).blockingFirst().data!!
            assertTrue(StubServer.markOrderPaid(order.order_no))
        }
        val d = toMain("home-today-opens")
        d.run(settleMs = 6_000, maxMs = 6_000) { d.texts().any { it.startsWith("今日学习进度  ") } }
        // E-book 802 must be left out entirely, so the count is over the one openable row (0 of 1)
        // and its title is absent.
        assertTrue(d.texts().toString(), d.texts().contains("今日学习进度  0/1") && "学会提问" !in d.texts())
        TestSession.tap(TestSession.rowOf(d.find("rv_home_study_module")!!, "原则")!!)
        // Only peeks, because this test does not start another activity afterwards.
        assertEquals("103", org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity()?.getStringExtra("intent_product_id"))
        d.close()
    }

    /** 精品课's 口碑榜 cards show their courses whole: a card's last course lies inside its list and its row. */
    @Test fun courseRankCardsShowTheirCourses() {
        TestSession.logIn()
        val d = toMain("course-rank")
        val main = d.top as MainActivity
        TestSession.viewWithText(main.findViewById(R.id.tab_home), "精品课")!!.performClick()
        d.run(settleMs = 3_000, maxMs = 3_000)
        val page = main.homeFragment.childFragmentManager.fragments.first { it is CourseTopicFragment }.requireView()
        val feed = TestSession.views(page).first { it is RecyclerView } as RecyclerView
        fun card() = TestSession.views(page).firstOrNull { it.id == R.id.rlv_item_course_hot_list } as? RecyclerView
        // The predicate scrolls the feed down 300 px each time the hot-list card is missing or has
        // at most one item, then returns false so the wait continues.
        d.run(settleMs = 5_000, maxMs = 5_000) { (card()?.adapter?.itemCount ?: 0) > 1 || false.also { feed.scrollBy(0, 300) } }
        // Gives a view's bottom edge in window coordinates, so card, list and row are compared on
        // the same basis.
        fun bottom(v: View) = IntArray(2).also(v::getLocationInWindow)[1] + v.height
        val list = card()!!
        // The last item's holder is null when that item is not laid out, which the assertion
        // treats as a failure.
        val last = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView
        val row = TestSession.views(page).first { it.id == R.id.rlv_home_hot }
        assertTrue("last course ${last?.let(::bottom)}, list ${bottom(list)}, row ${bottom(row)}",
            last != null && bottom(last) <= bottom(list) && bottom(last) <= bottom(row))
        d.close()
    }

    /** The 推荐 feed's 精品课 row and the 精品课 column's 本周推荐 show all their courses, not what a fixed height holds. */
    @Test fun courseRowsShowAllTheirCourses() {
        TestSession.logIn()
        val d = toMain("home-course-rows")
        val main = d.top as MainActivity
        fun y(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]
        /** Of [names], those no row under [root] shows wholly inside its lists [ids]. */
        fun cut(root: View?, names: List<String>, vararg ids: Int) = names.filter { n -> TestSession.views(root).none { v ->
            val lists = generateSequence(v.parent as? View) { it.parent as? View }.filter { it.id in ids }.toList()
            v is TextView && v.isShown && v.text.toString() == n && lists.size == ids.size && lists.all { y(v) + v.height <= y(it) + it.height } } }
        // Collects the course names of one block's list, in served order.
        fun names(o: JSONObject) = o.getJSONArray("list").objects().map { it.getString("name") }
        val feed = names(data("content/api/front-index/recommend").getJSONArray("recommend_course").getJSONObject(0))
        val home = main.findViewById<View>(R.id.list_view_new_home)
        // Polls for up to 10 seconds until no served feed course is cut off, then asserts, so the
        // failure message names the cut courses.
        d.run(settleMs = 3_000, maxMs = 10_000) { cut(home, feed, R.id.rlv_home_multi_list).isEmpty() }
        assertEquals(emptyList<String>(), cut(home, feed, R.id.rlv_home_multi_list))
        TestSession.viewWithText(main.findViewById(R.id.tab_home), "精品课")!!.performClick()
        val weekly = names(data("content/api/course/index").getJSONArray("weekly_recommend").getJSONObject(0))
        // A lambda, so each call looks the fragment up again; the 精品课 page may only be attached
        // after the click has been processed.
        val page = { main.homeFragment.childFragmentManager.fragments.first { it is CourseTopicFragment }.view }
        // 本周推荐 courses must sit inside both the page's multi list and the recommend-course list
        // nested in it.
        d.run(settleMs = 3_000, maxMs = 10_000) { cut(page(), weekly, R.id.rlv_home_multi_list, R.id.rlv_item_course_recommend_course).isEmpty() }
        assertEquals(emptyList<String>(), cut(page(), weekly, R.id.rlv_home_multi_list, R.id.rlv_item_course_recommend_course))
        d.close()
    }
}
