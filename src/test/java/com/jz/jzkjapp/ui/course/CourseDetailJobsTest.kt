/*
 * Exercises the course and camp detail screen under Robolectric against a stub server that starts
 * once for the class. It covers buying through the pay dialogs, flash sale and group buy prices,
 * limited prices, forms shown before paying, catalogue rows, stage locks, live lessons and state
 * recreation. Most tests log in, build the detail with detail(id, type) and wait for text on
 * screen. They then tap controls and check orders, coupons, groups or progress in the server's
 * store through TestSession. Several tests buy straight through the app's HTTP service and call
 * StubServer.markOrderPaid, so that a new detail opens as bought. Some tests start from
 * StubServer.reset, and some that rewrite records with storeSet put the old values back in finally
 * blocks.
 */
package com.jz.jzkjapp.ui.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.Device
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.course.detail.banner.ProductBannerFragment
import com.jz.jzkjapp.ui.course.detail.preview.BannerPreviewDialog
import com.jz.jzkjapp.widget.view.stretch.StretchPager
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.pay.payfor.PayforActivity
import com.jz.jzkjapp.ui.play.AudioPlayActivity
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.ui.course.detail.purchased.CoursePurchasedFragment
import com.jz.jzkjapp.ui.course.detail.unpurchased.CourseUnPurchasedFragment
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.pay.CourseActivityPayDialog
import com.jz.jzkjapp.widget.dialog.ActivityCourseCouponDialog
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.widget.dialog.PayProtocolTipsDialog
import com.jz.jzkjapp.widget.dialog.CoursesDiscountTipsDialog
import com.jz.jzkjapp.widget.dialog.UserInfoBeforePayDialog
import com.jz.jzkjapp.widget.dialog.WorkCourseUrlDialog
import com.jz.stubserver.StubServer
import com.melrenia.des.extension.toPrice
import com.jz.jzkjapp.ui.main.home.HomeJobsTest.Companion.data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A camp's detail and its purchase up to the pay dialog, a course's buy button; its catalogue, lessons and a transcript. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk",
        "com.tencent.ijk", "com.tencent.trtc", "com.tencent.live2"])
class CourseDetailJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * Builds a detail activity and sets it up fully from a product id and a type string. Camps
     * here use type 5, and courses and columns use type 4.
     */
    private fun detail(id: String, type: String) = Robolectric.buildActivity(CourseDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java)
            .putExtra("intent_product_id", id).putExtra("intent_product_type", type)).setup().get()

    @Test
    fun viewCampDetailAndBuyUpToUnpaidOrder() {
        val uid = TestSession.logIn("13900014001").user_info!!.user_id.toString()
        val a = detail("501", "5")
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("训练营详情", "21天写作训练营")) })
        // Before any purchase, the detail hosts the unpurchased fragment.
        assertTrue(a.supportFragmentManager.fragments.any { it is CourseUnPurchasedFragment })

        // While unbought, this button opens the pay dialog instead of playing.
        TestSession.tap(a.findViewById<View>(R.id.bly_course_detail_goto_listen))
        val opened = TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog } }
        assertTrue(opened)
        val pay = a.supportFragmentManager.fragments.first { it is PayDialog } as PayDialog
        // The dialog counts as ready only once the amount reads 199 and the second agreement row
        // is shown; view?. keeps the check false until the view exists.
        assertTrue(TestSession.waitFor { pay.view?.findViewById<TextView>(R.id.tv_dialog_pay_money)?.text?.contains("199") == true &&
            pay.requireView().findViewById<View>(R.id.cl_dialog_pay_protocol2).isShown })

        // The purchase agreement must be accepted first.
        val submit = pay.requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit).getChildAt(0)
        // The real button is the first child of the submit frame. Pressing it with the agreement
        // unchecked must open the tips dialog and must not create an order.
        submit.performClick()
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayProtocolTipsDialog } })
        assertEquals(null, TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "501"))
        (a.supportFragmentManager.fragments.first { it is PayProtocolTipsDialog } as PayProtocolTipsDialog).dismiss()
        // The box is ticked by setting isChecked directly, with no click, before the second
        // submit.
        pay.requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2).isChecked = true
        submit.performClick()
        // The wait needs the stored order to carry pay_tool, not just to exist, before its fields
        // are read.
        assertTrue(TestSession.waitFor { TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "501")?.has("pay_tool") == true })
        val order = TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "501")!!
        assertEquals(0, order.getInt("status"))
        assertEquals(199.0, order.getDouble("price"), 0.0)

        // The pay stand-ins leave the order unpaid; once it is paid the detail opens as bought.
        assertTrue(StubServer.markOrderPaid(order.getString("order_no")))
        // A new activity is built because the first one loaded its layout while the camp was still
        // unbought.
        val again = detail("501", "5")
        assertTrue(TestSession.waitFor { again.supportFragmentManager.fragments.any { it is CoursePurchasedFragment } })

        // A course that is not VIP-free offers the non-VIP user its buy bar (401's is the running group buy's), not the VIP-free bar.
        val course = detail("401", "4")
        // The expectation comes from the stored course, not a fixed value. If is_vip_free is 1,
        // the VIP-free bar shows and the group pay bar does not; otherwise it is the reverse.
        // optInt gives 0 when the field is missing.
        val vipFree = TestSession.storedFirst("courses", "product_id" to 401)!!.optInt("is_vip_free") == 1
        assertTrue(TestSession.waitFor { "高效学习方法20讲" in TestSession.texts(course) })
        assertEquals(!vipFree, course.findViewById<View>(R.id.ll_course_detail_activity_group_pay).isShown)
        assertEquals(vipFree, course.findViewById<View>(R.id.cl_course_detail_vip_free).isShown)
    }

    @Test
    fun followCatalogueAndOpenLessons() {
        val uid = TestSession.logIn("13900015001").user_info!!.user_id.toString()
        val a = detail("501", "5")
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("第一阶段：打好基础", "Day1 找到你的写作主题", "Day2 列提纲")) })

        // Unbought: a paid lesson asks for the purchase; the free one opens its player.
        TestSession.rowOf(a.window.decorView, "Day2 列提纲")!!.performClick()
        // The paid lesson starts nothing and only raises this toast, which TestSession.toast
        // reads.
        assertEquals("购买后即可学习", TestSession.toast())
        TestSession.tap(TestSession.rowOf(a.window.decorView, "Day1 找到你的写作主题")!!)
        // Robolectric's nextStartedActivity removes the intent it returns, so each expected start
        // is read exactly once.
        assertEquals("com.jz.jzkjapp.ui.play.AudioPlayActivity", shadowOf(a).nextStartedActivity?.component?.className)

        // Bought: the article lesson opens the transcript; the camp's exam and certificate are open.
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1))
            .blockingFirst().data!!
        // The camp is ordered directly through the app's HTTP service with pay_tool 1, skipping
        // the pay dialog. Marking the order paid lets the next detail load as bought.
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val b = detail("501", "5")
        // Both conditions are needed: the bought fragment and the Day3 row must exist before the
        // row is tapped.
        assertTrue(TestSession.waitFor { b.supportFragmentManager.fragments.any { it is CoursePurchasedFragment } && TestSession.rowOf(b.window.decorView, "Day3 写好开头") != null })
        TestSession.tap(TestSession.rowOf(b.window.decorView, "Day3 写好开头")!!)
        // The intent is read from b, the activity that started it, not from the earlier one.
        val article = shadowOf(b).nextStartedActivity
        assertEquals(AudioContentActivity::class.java.name, article?.component?.className)

        // The transcript opens with the lesson's text and reports the reading.
        val content = Robolectric.buildActivity(AudioContentActivity::class.java, article).setup().get()
        // The captured intent is replayed into a new AudioContentActivity, so the transcript
        // receives exactly the extras the catalogue row set.
        assertTrue(TestSession.waitFor { TestSession.texts(content).containsAll(listOf("文稿", "Day3 写好开头")) &&
            content.supportFragmentManager.fragments.any { it is H5PageFragment } })
        // Reading is reported as a progress record for this user, camp 501 and book 5013, the id
        // the test expects for the lesson it opened.
        assertTrue(TestSession.waitFor { TestSession.storedFirst("progress", "user_id" to uid, "product_id" to "501", "book_id" to "5013") != null })
    }

    /** In the banner's preview, dragging the last image on to the left shows 释放查看图文详情, and letting go closes the preview. */
    @Test
    fun bannerPreviewPulledPastTheLastImageCloses() {
        TestSession.logIn("13900014002")
        val a = detail("501", "5")
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is ProductBannerFragment && it.view != null } })
        val banner = a.supportFragmentManager.fragments.first { it is ProductBannerFragment } as ProductBannerFragment
        val pager = banner.requireView().findViewById<StretchPager>(R.id.vp_course_detail)
        // Every event shares the down time t, and event i is stamped t + 16·i ms, so the pager
        // sees an ordered gesture stream; y stays at 300.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, i: Int) = pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, x, 300f, 0))
        // The preview is a child fragment of the banner and counts as open only while it has a
        // view. Once it is dismissed this returns null.
        fun preview() = banner.childFragmentManager.fragments.firstOrNull { it is BannerPreviewDialog && it.view != null }
        // A tap on the banner opens its preview.
        touch(MotionEvent.ACTION_DOWN, 500f, 0)
        touch(MotionEvent.ACTION_UP, 500f, 1)
        assertTrue(TestSession.waitFor { preview() != null })
        // 501 has one banner image, the last one; a finger drags it left in moves each under the touch slop.
        val step = ViewConfiguration.get(a).scaledTouchSlop / 2f
        // Each move is half the touch slop, and the count covers 900 pixels. With a slop of 24,
        // for example, step is 12 and moves is 75, dragging from x 1000 to x 100; toInt truncates
        // any remainder.
        val moves = (900 / step).toInt()
        touch(MotionEvent.ACTION_DOWN, 1000f, 0)
        for (i in 1..moves) touch(MotionEvent.ACTION_MOVE, 1000f - step * i, i)
        // One frame is run so the pull-past label is drawn before the texts are read.
        TestSession.frame()
        val shown = TestSession.texts(preview()!!.requireView())
        // The shown texts are the failure message, so a failure prints what the preview held.
        assertTrue(shown.toString(), "释放查看图文详情" in shown)
        // Lifting at the last x, one step later in time, ends the same drag.
        touch(MotionEvent.ACTION_UP, 1000f - step * moves, moves + 1)
        assertTrue(TestSession.waitFor { preview() == null })
    }

    /** Ticks the purchase agreement, taps the activity pay dialog's submit (WeChat Pay preselected) and answers the order stored for [uid]. */
    private fun payActivity(a: CourseDetailActivity, uid: String, id: String): org.json.JSONObject {
        // The activity pay dialog must have built its view before the checkbox is looked up.
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is CourseActivityPayDialog && it.view != null } })
        val pay = a.supportFragmentManager.fragments.first { it is CourseActivityPayDialog } as CourseActivityPayDialog
        val agree = pay.requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)
        assertTrue(TestSession.waitFor { agree.isShown })
        // A click toggles a CheckBox, so it is clicked only when unchecked; an unconditional click
        // would untick an agreement that was already ticked.
        if (!agree.isChecked) agree.performClick()
        TestSession.tap(pay.requireView().findViewById(R.id.ll_dialog_course_activity_pay_submit))
        // Returns the first stored order for this user and product once one exists; it makes no
        // check on price or status.
        assertTrue(TestSession.waitFor { TestSession.storedFirst("orders", "user_id" to uid, "product_id" to id) != null })
        return TestSession.storedFirst("orders", "user_id" to uid, "product_id" to id)!!
    }

    /** The home's flash sale opens the camp with its act_id: the spike bar and price, the order at the spike price; once over, the plain price. */
    @Test
    fun flashSaleSellsAtTheSpikePriceWhileItRuns() {
        // Starts from a reset store so that the sale's stock and earlier orders cannot shift the
        // counts checked below.
        StubServer.reset()
        val login = TestSession.logIn(TestSession.freshPhone("137"))
        val uid = login.user_info!!.user_id.toString()
        // Reads the home index with this session's security_key, the same request the home makes,
        // to get the running flash sale.
        val sale = data("marketing/api/nr/index/front", "security_key=${login.security_key}").getJSONObject("sec_kill")
        // A positive count_down means the sale is still running when the test starts.
        assertTrue(sale.getLong("count_down") > 0)
        val act = sale.getString("activity_id")
        // startedBy captures the intent that startCommonDetailAct builds, so the detail gets the
        // same extras the home would pass, with act_id and act_type 1.
        val a = TestSession.open(CourseDetailActivity::class.java, TestSession.startedBy { it.startCommonDetailAct("501", "5", act_id = act, act_type = "1") })
        // 已抢0% means the sale's stock is untouched when the bar appears.
        assertTrue(TestSession.waitFor { a.findViewById<View>(R.id.rl_course_detail_activity_spike_pay).isShown && "已抢0%" in TestSession.texts(a) })
        TestSession.tap(a.findViewById(R.id.tv_course_activity_spike_pay))
        val order = payActivity(a, uid, "501")
        // The order takes the spike price of 99, not the camp's 199.
        assertEquals(99.0, order.getDouble("price"), 0.0)
        assertTrue(StubServer.markOrderPaid(order.getString("order_no")))
        // Once the order is paid, the sale's progress counts one used unit of stock.
        assertEquals(1, data("api/course/getCourseLamaGroupData", "product_id=501&activity_id=$act").getJSONObject("progress").getInt("use_stock"))

        // Over: the VIP product's lookup and order take the plain price.
        TestSession.storeSet("activities", act, "end_time", System.currentTimeMillis() / 1000 - 1)
        // end_time is now one second in the past, in epoch seconds, so the lookup for product 16
        // reports that it no longer joins the sale.
        assertEquals(0, data("api/course/getCourseLamaGroupData", "product_id=16&activity_id=$act").getInt("join_activity"))
        // act_id and is_spike 1 are still sent, yet the test expects the stored order at 198.0.
        // The plain price applies once the sale has ended, whatever the request says.
        val vip = Http.httpUserService.submitOrder(hashMapOf("product_id" to "16", "product_type" to "0", "act_id" to act, "is_spike" to 1, "pay_tool" to 1)).blockingFirst().data!!
        assertEquals(198.0, TestSession.storedFirst("orders", "order_no" to vip.order_no)!!.getDouble("price"), 0.0)
    }

    /** The group buy's course: other users' open group, the campaign's coupon claimed once, the order at the group price joins the group. */
    @Test
    fun groupBuyJoinsAnOpenGroupAndClaimsTheCampaignCoupon() {
        // The reset restores the open group's missing count and the campaign coupons, which this
        // test reads and changes.
        StubServer.reset()
        val login = TestSession.logIn(TestSession.freshPhone("136"))
        val uid = login.user_info!!.user_id.toString()
        val a = detail("401", "4")
        // The bar and 还差2人拼成 show another user's open group, two members short.
        assertTrue(TestSession.waitFor { a.findViewById<View>(R.id.ll_course_detail_activity_group_pay).isShown && "还差2人拼成" in TestSession.texts(a) })
        // The coupon dialog appears without any tap while the campaign runs.
        assertTrue(TestSession.waitFor { TestSession.dialog(a, ActivityCourseCouponDialog::class.java) != null })
        // Exactly one act618 coupon is stored for this user: the claim happens once, not once per
        // load.
        assertEquals(1, TestSession.stored("coupons", "user_id" to uid, "act_id" to "act618").size)
        TestSession.tap(a.findViewById(R.id.rl_course_activity_group_pay))
        val order = payActivity(a, uid, "401")
        // A coupon is taken off only when the order has ticket_id. For example, 59 − 20 = 39 with
        // the coupon, and 59 without it.
        assertEquals(59.0 - (if (order.has("ticket_id")) 20 else 0), order.getDouble("price"), 0.0)
        assertTrue(StubServer.markOrderPaid(order.getString("order_no")))
        // Paying joins the first open group, so its lack_num drops from 2, as the screen showed,
        // to 1.
        val group = data("api/course/getCourseLamaGroupData", "product_id=401").getJSONArray("group_list").getJSONObject(0)
        assertEquals(1, group.getInt("lack_num"))
    }

    /** A column's (type 4) catalogue opens each lesson in its player: the audio lessons with their sound. */
    @Test
    fun columnCatalogueOpensAudioLessons() {
        // logIn() without a phone uses the seed learner, so no purchase step is needed.
        val key = TestSession.logIn().security_key   // the seed learner bought course 401
        val a = detail("401", "4")
        // The lesson with the highest task_id is used, which puts the row at the far end of the
        // catalogue; !! fails if 401 has no tasks.
        val last = TestSession.stored("tasks", "product_id" to "401").maxByOrNull { it.getInt("task_id") }!!
        // The list may not exist yet, hence View?; laidOut lets rowOf search the rows the list has
        // laid out.
        fun row() = a.findViewById<View?>(R.id.rlv_catalog_course)?.let { TestSession.rowOf(TestSession.laidOut(it), last.getString("name")) }
        assertTrue(TestSession.waitFor { row() != null })
        TestSession.tap(row()!!)
        assertEquals("com.jz.jzkjapp.ui.play.AudioPlayActivity", shadowOf(a).nextStartedActivity?.component?.className)
        val info = data("api/audio/getAudioInfo", "book_id=${last.getString("book_id")}&security_key=$key")
        // The lesson's audio info, fetched with the same key, must point to an mp3 file.
        assertTrue(info.getString("audio").endsWith(".mp3"))
    }

    /** The steps a product's data asks for: a student price, name and phone before paying, a friend paying. */
    @Test
    fun purchaseStepsThatProductsAskFor() {
        StubServer.reset()
        TestSession.logIn("13800000001")   // bought 高效学习方法20讲
        // The camp's student price lists the bought course that gives it.
        val camp = detail("504", "5")
        // A lambda looks the view up again on each call, because the unpurchased fragment may not
        // be attached when the wait begins.
        val tips = { camp.findViewById<View?>(R.id.tv_course_un_purchased_discount_tips) }
        assertTrue(TestSession.waitFor { tips()?.isShown == true })
        TestSession.tap(tips()!!)
        // The tips dialog is a child of the unpurchased fragment, not of the activity.
        val unbought = camp.supportFragmentManager.fragments.first { it is CourseUnPurchasedFragment }
        assertTrue(TestSession.waitFor { unbought.childFragmentManager.fragments.any { it is CoursesDiscountTipsDialog &&
            "高效学习方法20讲" in TestSession.texts(it.view) } })

        // Opens a course and waits until its name and buy button are both shown before tapping, so
        // the tap reaches an enabled screen.
        fun buy(id: String, name: String): CourseDetailActivity = detail(id, "4").also { a ->
            assertTrue(TestSession.waitFor { name in TestSession.texts(a) && a.findViewById<View>(R.id.bly_course_detail_goto_listen).isShown })
            TestSession.tap(a.findViewById<View>(R.id.bly_course_detail_goto_listen))
        }
        // qrcode_config 3 with collect_type 1: name and phone are asked for before the pay dialog.
        val form = buy("403", "家长沟通私教课")
        assertTrue(TestSession.waitFor { form.supportFragmentManager.fragments.any { it is UserInfoBeforePayDialog } })
        // pay_tool 3: the pay dialog offers 好友代付.
        val payfor = buy("404", "时间管理12讲")
        assertTrue(TestSession.waitFor { payfor.supportFragmentManager.fragments.any { it is PayDialog && "好友代付" in TestSession.texts(it.view) } })

        // A new learner's name goes with the order in its own field: the order stays the course's (as 找人代付 shows it).
        val phone = TestSession.freshPhone("134")
        // A new learner with a fresh phone, and that same phone goes into the form, so the order
        // found below can only be this one.
        val uid = TestSession.logIn(phone).user_info!!.user_id.toString()
        val named = buy("403", "家长沟通私教课")
        assertTrue(TestSession.waitFor { TestSession.dialog(named, UserInfoBeforePayDialog::class.java) != null })
        val sheet = TestSession.dialog(named, UserInfoBeforePayDialog::class.java)!!
        sheet.findViewById<EditText>(R.id.edt_dialog_user_info_before_pay_name).setText("张小明")
        sheet.findViewById<EditText>(R.id.edt_dialog_user_info_before_pay_phone).setText(phone)
        // The form's agreement is ticked by setting it directly before submitting.
        sheet.findViewById<CheckBox>(R.id.cb_dialog_user_info_before_pay_agreement).isChecked = true
        TestSession.tap(sheet.findViewById(R.id.btn_dialog_user_info_before_pay))
        // Submitting the form leads on to the pay dialog; the order is created only by the pay
        // submit that follows.
        assertTrue(TestSession.waitFor { named.supportFragmentManager.fragments.any { it is PayDialog && it.view != null } })
        val pay = named.supportFragmentManager.fragments.first { it is PayDialog } as PayDialog
        val agree = pay.requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)
        assertTrue(TestSession.waitFor { agree.isShown })
        if (!agree.isChecked) agree.performClick()
        TestSession.tap(pay.requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit).getChildAt(0))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "403") != null })
        val order = TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "403")!!
        // The name stays in the order's own learner_name field.
        assertEquals("张小明", order.getString("learner_name"))
        // The friend-pays page takes the order number as intent_info and must still name the
        // course the order is for.
        val page = TestSession.open(PayforActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PayforActivity::class.java)
            .putExtra("intent_info", order.getString("order_no")))
        assertTrue(TestSession.waitFor { page.findViewById<TextView>(R.id.tv_payfor_goods_name).text.toString() == "家长沟通私教课" })
    }

    /** A course's limited price is the price its detail and pay dialog show and the order takes; after it, the list price. */
    @Test
    fun limitedPriceIsThePriceOrdered() {
        StubServer.reset()
        val uid = TestSession.logIn(TestSession.freshPhone("133")).user_info!!.user_id.toString()
        val course = TestSession.storedFirst("courses", "product_id" to 405)!!
        // On a missing view, ?.text.toString() yields the string null, so the waits below stay
        // false until the price view appears.
        val price = { a: CourseDetailActivity -> a.findViewById<TextView?>(R.id.tv_course_un_purchased_price)?.text.toString() }
        val a = detail("405", "4")
        // The expected text is ¥, a space, then select_price formatted by toPrice, the same helper
        // the tests use for the pay dialog amount.
        assertTrue(TestSession.waitFor { price(a) == "¥ ${toPrice(course.getString("select_price"))}" })
        TestSession.tap(a.findViewById<View>(R.id.bly_course_detail_goto_listen))
        assertTrue(TestSession.waitFor { a.supportFragmentManager.fragments.any { it is PayDialog && it.view != null } })
        val pay = a.supportFragmentManager.fragments.first { it is PayDialog } as PayDialog
        assertTrue(TestSession.waitFor { pay.requireView().findViewById<TextView>(R.id.tv_dialog_pay_money).text.contains(toPrice(course.getString("select_price"))) })
        pay.requireView().findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2).isChecked = true
        TestSession.tap(pay.requireView().findViewById<FrameLayout>(R.id.fl_dialog_pay_submit).getChildAt(0))
        assertTrue(TestSession.waitFor { TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "405") != null })
        // The order price must equal the limited select_price exactly, not the list price.
        assertEquals(course.getDouble("select_price"), TestSession.storedFirst("orders", "user_id" to uid, "product_id" to "405")!!.getDouble("price"), 0.0)
        // Once the limited price has ended the detail shows the list price.
        TestSession.storeSet("courses", 405, "select_end", System.currentTimeMillis() / 1000 - 1)
        // select_end is now one second in the past, and the finally block resets the whole store
        // so course 405's end does not carry over to later tests.
        try {
            val after = detail("405", "4")
            assertTrue(TestSession.waitFor { price(after) == "¥ ${toPrice(course.getString("price"))}" })
        } finally { StubServer.reset() }
    }

    /** Courses 403 and 404 and camp 502 list in their catalogues the lessons their details count. */
    @Test
    fun cataloguesListTheLessonsTheDetailsCount() {
        TestSession.logIn(TestSession.freshPhone("139"))
        // Each triple gives a product id, its type and its list id: the courses use
        // rlv_catalog_course and camp 502 uses rlv_courses_catalog.
        for ((id, type, list) in listOf(Triple("403", "4", R.id.rlv_catalog_course), Triple("404", "4", R.id.rlv_catalog_course), Triple("502", "5", R.id.rlv_courses_catalog))) {
            val lessons = TestSession.stored("tasks", "product_id" to id).map { it.getString("name") }
            // A non-empty list keeps the all() check below from passing on nothing.
            assertTrue(lessons.isNotEmpty())
            val a = detail(id, type)
            // The detail's count 共N节课 must equal the number of stored tasks, for example 共5节课 for
            // five tasks.
            assertTrue(TestSession.waitFor { "共${lessons.size}节课" in TestSession.texts(a) })
            // Every stored lesson name must have a row in the laid-out list; a missing list or row
            // keeps the wait false.
            assertTrue(TestSession.waitFor { a.findViewById<View?>(list)?.let { TestSession.laidOut(it) }
                ?.let { r -> lessons.all { TestSession.rowOf(r, it) != null } } == true })
        }
    }

    /** A buyer of camp 502 (show_lead) taps the catalogue footer's 结营证书: the lead dialog opens. */
    @Test
    fun campCatalogueCertificateOpensTheLead() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "502", "product_type" to "5", "pay_tool" to 1))
            .blockingFirst().data!!
        // The camp is bought directly and marked paid, so the detail opens as bought and shows the
        // certificate footer.
        assertTrue(StubServer.markOrderPaid(order.order_no))
        val a = detail("502", "5")
        // The footer is found inside the laid-out catalogue; it stays null until the list has
        // rows.
        fun cert() = a.findViewById<View?>(R.id.rlv_courses_catalog)?.let { TestSession.laidOut(it) }?.findViewById<View?>(R.id.lly_catalog_footer_cert)
        assertTrue(TestSession.waitFor { cert()?.isShown == true })
        TestSession.tap(cert()!!)
        assertTrue(TestSession.waitFor { TestSession.dialog(a, WorkCourseUrlDialog::class.java) != null })
        // The dialog must show the lead title stored on course 502.
        val lead = TestSession.storedFirst("courses", "product_id" to 502)!!.getJSONObject("lead").getString("title")
        assertTrue(lead in TestSession.texts(TestSession.dialog(a, WorkCourseUrlDialog::class.java)))
    }

    /** A buyer of camp 501 from its link: stage 2 before its 解锁时间 keeps Day4 locked (no open, not in the player's list), stage 1's lessons open; once the time has come Day4 opens. */
    @Test
    fun lockedStageOpensAtItsUnlockTime() {
        val key = TestSession.logIn(TestSession.freshPhone("139")).security_key
        val order = Http.httpUserService.submitOrder(hashMapOf("product_id" to "501", "product_type" to "5", "pay_tool" to 1)).blockingFirst().data!!
        assertTrue(StubServer.markOrderPaid(order.order_no))
        // The original unlock time is kept so the finally block can restore it.
        val unlock = TestSession.storedFirst("stages", "stage_id" to 2)!!.getString("unlock_time")
        // Screenshots go under the screenshot.dir system property, or a fixed fallback directory
        // when it is unset.
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "course-stage"))
        // Each call relaunches the camp from its link, so the catalogue reflects the current
        // store. Toasts are reset so toast() reads only this tap's message. It returns the started
        // activity's class name, or null when nothing started.
        fun tapRow(name: String): String? {
            device.launch("jzkjapp://jzkjappkey/jzdetail?product_id=501&product_type=5")
            val row = { device.top?.findViewById<View?>(R.id.rlv_courses_catalog)?.let { TestSession.rowOf(TestSession.laidOut(it), name) } }
            // Runs the device until the row exists, letting it settle for up to 15 s within a 20 s
            // limit.
            device.run(settleMs = 15_000, maxMs = 20_000) { row() != null }
            ShadowToast.reset()
            TestSession.tap(row()!!)
            return shadowOf(device.top!!).nextStartedActivity?.component?.className
        }
        try {
            // Before the unlock time, the Day4 row starts nothing and only raises the lock toast.
            assertEquals(null, tapRow("Day4 完成初稿"))
            assertEquals("该章节尚未解锁", TestSession.toast())
            assertTrue("解锁时间：$unlock" in TestSession.texts(device.top!!.findViewById<View>(R.id.rlv_courses_catalog)))
            val list = data("api/audio/getAudioInfo", "book_id=5012&security_key=$key").getJSONArray("audio_list")
            // The player's list for book 5012 is expected to flag its first two entries as
            // listenable and its last two as locked.
            assertEquals(listOf(1, 1, 0, 0), (0 until list.length()).map { list.getJSONObject(it).getInt("can_listen") })
            // A stage 1 lesson still opens the player while stage 2 is locked.
            assertEquals(AudioPlayActivity::class.java.name, tapRow("Day2 列提纲"))
            // Stage 2 takes stage 1's unlock time, which has already passed, so Day4 opens on the
            // next launch.
            TestSession.storeSet("stages", 2, "unlock_time", TestSession.storedFirst("stages", "stage_id" to 1)!!.getString("unlock_time"))
            assertEquals(AudioPlayActivity::class.java.name, tapRow("Day4 完成初稿"))
        } finally {
            // Restores stage 2's time and closes the device even when an assertion above fails.
            TestSession.storeSet("stages", 2, "unlock_time", unlock)
            device.close()
        }
    }

    /** Camp 501's first stage lists its live lesson; tapping it in the catalogue opens live room 901. */
    @Test
    fun campLiveLessonOpensItsRoom() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val device = Device(File(System.getProperty("screenshot.dir", "/tmp/rt-screens"), "course-camp-live"))
        try {
            device.launch("jzkjapp://jzkjappkey/jzdetail?product_id=501&product_type=5")
            val row = { device.top?.findViewById<View?>(R.id.rlv_courses_catalog)?.let { TestSession.rowOf(TestSession.laidOut(it), "直播答疑") } }
            // Waits up to 20 s for the live row to appear in the catalogue.
            device.run(settleMs = 15_000, maxMs = 20_000) { row() != null }
            TestSession.tap(row()!!)
            // The room has opened only once the top activity is LiveActivity and its title is
            // shown.
            device.run(settleMs = 20_000, maxMs = 20_000) { device.top is LiveActivity && "如何陪孩子度过叛逆期" in device.texts() }
            // Runs one more second so the room finishes loading before its intent and texts are
            // read.
            device.run(settleMs = 1_000, maxMs = 1_000)
            // The live activity must have been started for room 901.
            assertEquals("901", device.top!!.intent.getStringExtra("intent_id"))
            assertTrue(device.texts().toString(), "如何陪孩子度过叛逆期" in device.texts())
        } finally { device.close() }
    }

    /** Camp 501's live lesson reads its room's state: 未开播 while room 901 counts down, 直播中 once it is on. */
    @Test
    fun campLiveLessonReadsItsRoomsState() {
        TestSession.logIn(TestSession.freshPhone("139"))
        // Each call builds a new detail, so the row reads the room's state at that moment rather
        // than a cached screen.
        fun status(): String? {
            val a = detail("501", "5")
            val row = { a.findViewById<View?>(R.id.rlv_courses_catalog)?.let { TestSession.rowOf(TestSession.laidOut(it), "直播答疑") } }
            TestSession.waitFor { row() != null }
            // Returns the row's status text, or null if the row never appeared.
            return row()?.findViewById<TextView>(R.id.tv_item_courses_catalog_status)?.text?.toString()
        }
        assertEquals("未开播", status())
        try {
            // Setting live_status to 1 puts the room on air; the finally block sets it back to 0.
            TestSession.storeSet("lives", 901, "live_status", 1)
            assertEquals("直播中", status())
        } finally { TestSession.storeSet("lives", 901, "live_status", 0) }
    }

    /** Each row of the family-education camp 501's catalogue reads the 课时 its own lesson earns (its length in minutes, as 报考 counts them). */
    @Test
    fun familyCampLessonsReadTheirHours() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val a = detail("501", "5")
        val tasks = TestSession.stored("tasks", "product_id" to "501")
        // takeIf returns null for a hidden description, so only a shown text counts.
        fun desc(name: String) = a.findViewById<View?>(R.id.rlv_courses_catalog)?.let { TestSession.rowOf(TestSession.laidOut(it), name) }
            ?.findViewById<TextView>(R.id.tv_item_courses_catalog_desc)?.takeIf { it.isShown }?.text?.toString()
        assertTrue(TestSession.waitFor { tasks.all { desc(it.getString("name")) != null } })
        // The hours are duration (in seconds) divided by 60 as integers: 1800 gives 本节课共获得30课时,
        // 1799 gives 29, and a missing duration gives 0.
        assertEquals(tasks.map { "本节课共获得${it.optInt("duration") / 60}课时" }, tasks.map { desc(it.getString("name")) })
    }

    /** Camp 501's catalogue still reads its 课时 when the system recreates the detail (a restored process). */
    @Test
    fun familyCampCatalogueSurvivesRecreation() {
        TestSession.logIn(TestSession.freshPhone("139"))
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java)
            .putExtra("intent_product_id", "501").putExtra("intent_product_type", "5")
        val name = TestSession.stored("tasks", "product_id" to "501").first().getString("name")
        fun desc(a: Activity) = a.findViewById<View?>(R.id.rlv_courses_catalog)?.let { TestSession.rowOf(TestSession.laidOut(it), name) }
            ?.findViewById<TextView>(R.id.tv_item_courses_catalog_desc)?.takeIf { it.isShown }?.text?.toString()
        // The controller is kept, not just the activity, so the test can drive its lifecycle.
        val c = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup()
        assertTrue(TestSession.waitFor { desc(c.get()) != null })
        val state = Bundle()
        // pause, stop, saveInstanceState and destroy follow the order the system tears down an
        // activity in, and fill the bundle on the way.
        c.pause().stop().saveInstanceState(state).destroy()
        // setup(state) builds a new activity from the same intent and hands it the saved bundle,
        // as a restored process would.
        val b = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup(state).get()
        // Only the prefix is checked here; the exact hour values are checked by
        // familyCampLessonsReadTheirHours.
        assertTrue(TestSession.waitFor { desc(b)?.startsWith("本节课共获得") == true })
    }
}
